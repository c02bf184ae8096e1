package unnamed;

import android.view.View;

/** A tap beside the category list hides the panel. */
final class CategoryDismissClickListener implements View.OnClickListener {
	private CategoryListView panel;

	CategoryDismissClickListener(CategoryListView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		this.panel.hide();
	}
}
