package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row, kept as its tag: its name and its unfold arrow. */
final class CategoryGroupHolder {
	TextView nameView;
	ImageView arrowView;

	CategoryGroupHolder(CategoryListView panel) {
	}
}
