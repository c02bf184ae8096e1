/*
 * One product row: a left entry and an optional right entry.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopItemPair {
	public ListEntry leftItem;
	public ListEntry rightItem;

	public ShopItemPair(WeShopShopHomeView owner) {
	}
}
