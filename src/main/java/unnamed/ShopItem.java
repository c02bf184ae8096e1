package unnamed;

import org.json.JSONObject;

/**
 * A shop part of an order to submit: the seller and the buyer.
 */
public final class ShopItem {
	public long sellerUid;
	public long buyerUid;
	public String shopName;

	public ShopItem(JSONObject json) {
		sellerUid = json.optLong("SellerUID");
		buyerUid = json.optLong("BuyerUID");
		shopName = json.optString("ShopName");
	}
}
