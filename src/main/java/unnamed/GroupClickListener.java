package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Group clicks: a group with no children selects its own category, and the arrow icon follows the
 * expand state.
 */
final class GroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	private CategoryListView panel;
	private ArrayList groups;

	GroupClickListener(CategoryListView paramCategoryListView,
			ArrayList paramArrayList) {
		this.panel = paramCategoryListView;
		this.groups = paramArrayList;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    CategoryGroup localCategoryGroup = (CategoryGroup)this.groups.get(paramInt);
    // A leaf group behaves like a child click: it clears the search text and keyword, hides the
    // panel and loads that category.
    if (localCategoryGroup.children.size() == 0)
    {
      WeShopShopHomeView.getSearchBox(this.panel.homeView).setText("");
      this.panel.hide();
      // The id is stored before loadProducts, which reads it back through getCategoryId.
      WeShopShopHomeView.setCategoryId(this.panel.homeView, localCategoryGroup.id);
      WeShopShopHomeView.setKeyword(this.panel.homeView, "");
      this.panel.homeView.loadProducts(WeShopShopHomeView.getCategoryId(this.panel.homeView), "", "");
    }
    // The list has not toggled yet, so an expanded group is about to collapse.
    if (this.panel.listView.isGroupExpanded(paramInt))
      ((ImageView)paramView.findViewById(R.id.imageview)).setImageResource(R.drawable.icon_unfold);
    else
      ((ImageView)paramView.findViewById(R.id.imageview)).setImageResource(R.drawable.icon_pack_up);
    // Returning false lets the list run its default expand or collapse.
    return false;
  }
}
