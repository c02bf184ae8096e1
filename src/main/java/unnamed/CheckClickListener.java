/*
 * Toggles a goods row's check mark and keeps the shop header, the select-all icon and the running
 * total in step. Unchecking subtracts price times quantity and unchecks the nearest header above.
 * Checking adds it and checks that header only when every goods row of the same shop is checked.
 * Afterwards it republishes the items to the cart view, shows the total and redraws the list.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

final class CheckClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        if (item.checked) {
        	adapter.cartView.checkedMap.put(position, false);
        	((CartItem) adapter.items.get(position)).checked = false;
        	
        	// priceInfo.text must parse as a double; for example, text 12.5 with num 2 removes
        	// 25.0 from the total.
        	WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView) - (Double.parseDouble(item.priceInfo.text) * (double)item.num));
        
        	// Walks upward to the first header, which is this row's shop, and unchecks it because
        	// one of its goods is now unchecked.
        	for (int i = position - 1; i >= 0; i--) {
        		if (((CartItem) adapter.items.get(i)).priceInfo == null) {
        			adapter.cartView.checkedMap.put(i, false);
        			((CartItem) adapter.items.get(i)).checked = false;
        			break;
        		}
        	}
        	
        	// One unchecked row is enough to clear the select-all icon.
        	WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.icon_unchecked));
        } else {
        	adapter.cartView.checkedMap.put(position, true);
        	((CartItem) adapter.items.get(position)).checked = true;
        	
        	WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView) + (Double.parseDouble(item.priceInfo.text) * (double)item.num));

        	// allChild stays true if no unchecked goods row is met; allHeader records whether a
        	// following header was reached.
        	boolean allChild = true, allHeader = false;
        	// Scans the rows below up to the next header and stops at the first unchecked goods
        	// row; the scan is skipped when this is the last row.
        	if (position != adapter.items.size() - 1) {
        		for (int i = position + 1; i < adapter.items.size(); i++) {
        			if (((CartItem) adapter.items.get(i)).priceInfo == null) {
        				allHeader = true;
        				break;
        			} else {
        				if (!((CartItem) adapter.items.get(i)).checked) {
        					allChild = false;
        					break;
        				}
        			}
        		}
        	}
        	
        	int owner = -1;
        	
        	// Scans upward, passing checked goods rows, stopping with allChild false at an
        	// unchecked one, or taking the first header as owner. Example: with [H, G1 checked,
        	// G2], checking G2 at position 2 skips the downward scan, passes G1 and sets owner to
        	// 0, so H gets checked.
        	for (int i = position - 1; i >= 0; i--) {
        		if (((CartItem) adapter.items.get(i)).checked && ((CartItem) adapter.items.get(i)).priceInfo != null) {
        			//已勾选的商品,继续向前查找商店标题项
        			continue;
        		} else if (!((CartItem) adapter.items.get(i)).checked && ((CartItem) adapter.items.get(i)).priceInfo != null) {
        			allChild = false;
        			break;
        		} else if (((CartItem) adapter.items.get(i)).priceInfo == null) {
        			allHeader = true;
        			owner = i;
        			break;
        		}
        	}
        	
        	// owner only becomes non-negative when a header was found above, so the header is
        	// never checked without one.
        	if (allChild && allHeader && owner >= 0) {
        		adapter.cartView.checkedMap.put(owner, true);
        		((CartItem) adapter.items.get(owner)).checked = true;
        	}
        }

        // Only the checked icon is set here; the unchecked icon is set in the uncheck branch.
        if (WeShopCartView.isAllChecked(adapter.cartView))
            WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.icon_checked));
        
        WeShopCartView.setCartItems(adapter.cartView, adapter.items);

        // Shows the absolute value of the running total, formatted by AppUtils.formatMoney.
        WeShopCartView.getTotalText(adapter.cartView).setText((new StringBuilder()).append("").append(String.valueOf(AppUtils.formatMoney(Math.abs(WeShopCartView.getTotal(adapter.cartView)))))
                .toString());
        WeShopCartView.getCartAdapter().notifyDataSetChanged();
    }

    private CartAdapter adapter;
    private CartItem item;
    private int position;

    CheckClickListener(CartAdapter wescartadapter, CartItem xml, int i)
    {
        adapter = wescartadapter;
        item = xml;
        position = i;
    }
}
