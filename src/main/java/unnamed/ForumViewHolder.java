package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a wall list's forum thread row. */
final class ForumViewHolder {
	TextView title;
	ImageView image;
	TextView content;
	TextView date;

	ForumViewHolder(ModuleItemAdapter adapter) {
	}
}
