/*
 * Removes a deleted cart row from the adapter's list and repairs whatever depends on positions.
 * DeleteSuccessRunnable calls onAnimationEnd directly with a null animation, and the method
 * reaches position, item, adapter and cart view through the runnable, task, confirm-listener and
 * click-listener chain. After removing the row it drops a shop header left with no goods, or
 * checks that header when its remaining goods are all checked. It also subtracts a checked item
 * from the total, rebuilds checkedMap for the shifted indices, and then shows the empty state or
 * updates the select-all icon before redrawing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

final class RemoveItemAnimationListener
    implements android.view.animation.Animation.AnimationListener {

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	/**
	 * The animation argument is never read, which is why a null argument works.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		//删除集合中的项
		runnable.task.listener.clickListener.adapter.items
				.remove(runnable.task.listener.clickListener.position);

		// If the deleted item was last and the new last row is a header, that shop has no goods
		// left. Example: [H, G] minus G leaves [H], and H is removed. A cart of one shop has no
		// header, so there the first row has none before it.
		if (runnable.task.listener.clickListener.position == runnable.task.listener.clickListener.adapter.items
				.size()
				&& runnable.task.listener.clickListener.position > 0
				&& ((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(runnable.task.listener.clickListener.position - 1)).priceInfo == null) {
			// Removes the header directly above the deleted last row.
			runnable.task.listener.clickListener.adapter.items
					.remove(runnable.task.listener.clickListener.position - 1);
		} else if (runnable.task.listener.clickListener.position >= runnable.task.listener.clickListener.adapter.items
				.size() - 1
				|| runnable.task.listener.clickListener.position == 0
				|| ((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(runnable.task.listener.clickListener.position - 1)).priceInfo != null
				|| ((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(runnable.task.listener.clickListener.position)).priceInfo != null) {
			// Reached unless the deleted row sat between two headers. Example: [H, G1 checked, G2,
			// G3 checked] minus G2 at position 2 leaves [H, G1, G3]; the downward scan passes G3,
			// the upward scan passes G1 and finds H at 0, so H gets checked.
			boolean allChild = true;
			boolean allHeader = false;
			// When the deleted row was last there is nothing below it to scan.
			if (runnable.task.listener.clickListener.position != runnable.task.listener.clickListener.adapter.items
					.size()) {
				// Starts at the deleted index, which now holds the row that was below it, and
				// stops at the next header or the first unchecked goods row.
				for (int i = runnable.task.listener.clickListener.position; i < runnable.task.listener.clickListener.adapter.items
						.size(); i++) {
					if (((CartItem) runnable.task.listener.clickListener.adapter.items
							.get(i)).priceInfo == null) {
						allHeader = true;
						break;
					} else {
						if(((CartItem) runnable.task.listener.clickListener.adapter.items
							.get(i)).priceInfo != null) {
							if(((CartItem) runnable.task.listener.clickListener.adapter.items
								.get(i)).checked) {
								allChild = true;
							} else {
								allChild = false;
								break;
							}
						}
					}
				}
			}
			// Same upward scan as a check click: checked goods are passed, an unchecked one clears
			// allChild, and the first header becomes the owner.
			int owner = -1;
			for (int i = runnable.task.listener.clickListener.position - 1; i >= 0; i--) {
				if (((CartItem) runnable.task.listener.clickListener.adapter.items.get(i)).checked
						&& ((CartItem) runnable.task.listener.clickListener.adapter.items
								.get(i)).priceInfo != null) {
					//已勾选的商品,继续向前查找商店标题项
					continue;
				} else if (!((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(i)).checked
						&& ((CartItem) runnable.task.listener.clickListener.adapter.items
								.get(i)).priceInfo != null) {
					allChild = false;
					break;
				} else if (((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(i)).priceInfo == null) {
					allHeader = true;
					owner = i;
					break;
				}
			}
			// Only sets the header to checked; a header that is already checked is left as it was.
			if (allChild && allHeader && owner >= 0) {
				runnable.task.listener.clickListener.adapter.cartView.checkedMap
						.put(owner, true);
				((CartItem) runnable.task.listener.clickListener.adapter.items
						.get(owner)).checked = true;
			}
		} else {
			// The deleted row was the only goods between two headers. Example: [H1, G, H2, G2]
			// minus G at position 1 leaves [H1, H2, G2], and H1 at position 0 is removed.
			runnable.task.listener.clickListener.adapter.items
					.remove(runnable.task.listener.clickListener.position - 1);
		}

		// Uses the removed item's own flag and num, so the total drops by price times num only
		// when that item had been counted.
		if (runnable.task.listener.clickListener.item.checked) {
			WeShopCartView.setTotal(runnable.task.listener.clickListener.adapter.cartView, WeShopCartView.getTotal(runnable.task.listener.clickListener.adapter.cartView) - (Double.parseDouble(runnable.task.listener.clickListener.item.priceInfo.text) * (double)runnable.task.listener.clickListener.item.num));
			WeShopCartView.getTotalText(runnable.task.listener.clickListener.adapter.cartView).setText((new StringBuilder()).append("").append(String.valueOf(AppUtils.formatMoney(Math.abs(WeShopCartView.getTotal(runnable.task.listener.clickListener.adapter.cartView)))))
                        .toString());
		}
		// Counts rows whose remark is null after the header cleanup above, and removes the first
		// row when exactly one such row remains.
		int remark = 0;
		for(int i = 0; i < runnable.task.listener.clickListener.adapter.items.size(); i++) {
			if(((CartItem) runnable.task.listener.clickListener.adapter.items.get(i)).remark == null)
				remark++;
		}
		if(remark == 1) {
			runnable.task.listener.clickListener.adapter.items
			.remove(0);
		}
		//填充购物车列表
        WeShopCartView.setCartItems(runnable.task.listener.clickListener.adapter.cartView, runnable.task.listener.clickListener.adapter.items);

        // Removal shifted every later index down, so the map is rebuilt from each item's checked
        // flag at its new position; for example, old index 3 becomes key 2.
        runnable.task.listener.clickListener.adapter.cartView.checkedMap.clear();
        for (int i = 0 ; i < runnable.task.listener.clickListener.adapter.items.size(); i++) {
        	if(((CartItem) runnable.task.listener.clickListener.adapter.items.get(i)).checked)
        		runnable.task.listener.clickListener.adapter.cartView.checkedMap.put(i, true); 
        	else
        		runnable.task.listener.clickListener.adapter.cartView.checkedMap.put(i, false); 
        }
        
        // With no rows left, the empty view is shown and the header, footer and list are hidden.
        if(runnable.task.listener.clickListener.adapter.items.size() == 0) {
        	runnable.task.listener.clickListener.adapter.cartView.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
            runnable.task.listener.clickListener.adapter.cartView.findViewById(R.id.headerLayout).setVisibility(View.GONE);
            runnable.task.listener.clickListener.adapter.cartView.findViewById(R.id.footerLayout).setVisibility(View.GONE);
            runnable.task.listener.clickListener.adapter.cartView.findViewById(R.id.lvGoods).setVisibility(View.GONE);
        } else if (WeShopCartView.isAllChecked(runnable.task.listener.clickListener.adapter.cartView))
            WeShopCartView.getCheckAllIcon(runnable.task.listener.clickListener.adapter.cartView).setImageDrawable(runnable.task.listener.clickListener.adapter.activity.getResources().getDrawable(R.drawable.icon_checked));
        
        //让ListView重新绘制列表项
        WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}

	/**
	 * Holds the runnable, the start of the chain through which all the delete's state is reached.
	 */
	private DeleteSuccessRunnable runnable;

	RemoveItemAnimationListener(DeleteSuccessRunnable deletesuccessrunnable) {
		runnable = deletesuccessrunnable;
	}

}
