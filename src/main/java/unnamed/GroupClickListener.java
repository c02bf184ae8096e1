/*
 * Handles taps on category group rows. A group with no children acts as a leaf: it clears the
 * search box, closes the panel, stores the group id as the category and reloads products. For
 * every group it then swaps the arrow icon. Returning false leaves expanding or collapsing to the
 * ExpandableListView.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.ArrayList;

final class GroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	private CategoryListView panel;
	private ArrayList groups;

	GroupClickListener(CategoryListView panel,
			ArrayList groups) {
		this.panel = panel;
		this.groups = groups;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
  {
    CategoryGroup group = (CategoryGroup)this.groups.get(groupPosition);
    if (group.children.size() == 0)
    {
      WeShopShopHomeView.getSearchBox(this.panel.homeView).setText("");
      this.panel.hide();
      WeShopShopHomeView.setCategoryId(this.panel.homeView, group.id);
      WeShopShopHomeView.setKeyword(this.panel.homeView, "");
      this.panel.homeView.loadProducts(WeShopShopHomeView.getCategoryId(this.panel.homeView), "", "");
    }
    // This runs before the list toggles the group, so the icon follows the old state: an expanded
    // group gets icon_unfold because it is about to collapse.
    if (this.panel.listView.isGroupExpanded(groupPosition))
      ((ImageView)v.findViewById(R.id.imageview)).setImageResource(R.drawable.icon_unfold);
    else
      ((ImageView)v.findViewById(R.id.imageview)).setImageResource(R.drawable.icon_pack_up);
    return false;
  }
}
