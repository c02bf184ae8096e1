package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a label of the label strip. */
final class LabelViewHolder {
	TextView textView;
	ImageView arrowView;

	LabelViewHolder(LabelAdapter adapter) {
	}
}
