package unnamed;

import android.widget.TextView;

/** The views of a sub-category row, kept as its tag. */
final class CategoryChildHolder {
	TextView nameView;

	CategoryChildHolder(CategoryListView panel) {
	}
}
