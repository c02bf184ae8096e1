/*
 * Holds a selected index and a remark text for a cart order; the constructor ignores its argument.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderCartView;

public final class CartOrderInfo
{
	public int selectedIndex;
    String remark ="";

    public CartOrderInfo(WeShopOrderCartView cartView) {}
}
