/*
 * Handles a tap on a category child: closes the panel, clears the search box and keyword, stores
 * the child's id as the current category on the home view, and reloads products for that category.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopShopHomeView;

final class ChildClickListener implements View.OnClickListener {
	private CategoryAdapter adapter;
	private CategoryItem childItem;

	ChildClickListener(CategoryAdapter adapter,
			CategoryItem childItem) {
		this.adapter = adapter;
		this.childItem = childItem;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.panel.hide();
		WeShopShopHomeView.getSearchBox(this.adapter.panel.homeView).setText("");
		WeShopShopHomeView.setCategoryId(this.adapter.panel.homeView, this.childItem.id);
		WeShopShopHomeView.setKeyword(this.adapter.panel.homeView, "");
		// The id is read back from the view after setCategoryId, so that call must come first.
		this.adapter.panel.homeView.loadProducts(WeShopShopHomeView.getCategoryId(this.adapter.panel.homeView), "", "");
	}
}
