/*
 * Turns the cart data held by the cart view into a flat row list and a new adapter, or shows the
 * empty layout when there is nothing to list.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

import java.util.ArrayList;

public final class CartItemsRefresher implements Runnable {
	public CartItemsRefresher(WeShopCartView cartView){
		view=cartView;
	}

	public final void run() {
		// The empty state covers a successful load with zero groups or a null group list; the
		// header, footer and goods list are hidden then.
		if ((WeShopCartView.getCartData(view).status.success && WeShopCartView.getCartData(view).groups.size() == 0) || WeShopCartView.getCartData(view).groups == null) {
		    view.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
            view.findViewById(R.id.headerLayout).setVisibility(View.GONE);
            view.findViewById(R.id.footerLayout).setVisibility(View.GONE);
            view.findViewById(R.id.lvGoods).setVisibility(View.GONE);
        } else {
			ArrayList cartGroups = WeShopCartView.getCartData(view).groups;
			WeShopCartView.setCartItems(view,new ArrayList());
			for (int i = 0; i < cartGroups.size(); i++) {
				CartItem groupHeader = new CartItem();
				groupHeader.title = ((CartGroup) cartGroups.get(i)).name;
				groupHeader.itemId = ((CartGroup) cartGroups.get(i)).id;
				groupHeader.price = ((CartGroup) cartGroups.get(i)).price;
				// Group headers are added only when there is more than one group: two groups of 3
				// and 2 items give 7 rows, one group of 3 items gives 3.
				if (WeShopCartView.getCartData(view).groups.size() != 1)
					WeShopCartView.getCartItems(view).add(groupHeader);
				for (int j = 0; j < ((CartGroup) cartGroups.get(i)).items.size(); j++)
					WeShopCartView.getCartItems(view).add(
							(CartItem) ((CartGroup) cartGroups.get(i)).items.get(j));

			}

			// The total starts at 0.00 and the list gets a fresh adapter over the rebuilt rows.
			WeShopCartView.getTotalText(view).setText("0.00");
			WeShopCartView.setCartAdapter(new CartAdapter(view, WeShopCartView.getActivity(view),WeShopCartView.getCartItems(view)));
			WeShopCartView.getCartListView(view).setAdapter(WeShopCartView.getCartAdapter());
		}
	}

	private WeShopCartView view;
}
