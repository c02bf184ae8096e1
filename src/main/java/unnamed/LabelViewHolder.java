package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** A label row's views (labelitem): its text and its arrow. */
final class LabelViewHolder {
	TextView textView;
	ImageView arrowView;

	LabelViewHolder(BaseAdapter adapter) {
	}
}
