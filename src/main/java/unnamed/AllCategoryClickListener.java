package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopShopHomeView;

/** The "all categories" header: hides the panel and loads the goods of every category. */
final class AllCategoryClickListener implements View.OnClickListener {
	private CategoryListView panel;

	AllCategoryClickListener(CategoryListView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		this.panel.hide();
		WeShopShopHomeView.getSearchBox(this.panel.homeView).setText("");
		WeShopShopHomeView.setCategoryId(this.panel.homeView, 0);
		WeShopShopHomeView.setKeyword(this.panel.homeView, "");
		this.panel.homeView.loadProducts(0, "", "");
	}
}
