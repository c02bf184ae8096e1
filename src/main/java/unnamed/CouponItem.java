package unnamed;

import org.json.JSONObject;

/**
 * A coupon that an order can use: type 1 takes amount off above threshold, type 3 is cash worth
 * amount, type 0 is the shop's own discount. selected marks the one chosen for the order.
 */
public final class CouponItem {
	public long id;
	public int type;
	public PriceInfo amount;
	public PriceInfo threshold;
	public boolean selected;

	public CouponItem(JSONObject json) {
		id = json.optLong("CouponID");
		type = json.optInt("Type");
		amount = new PriceInfo(json.optString("Value"));
		threshold = new PriceInfo(json.optString("Threshold"));
	}
}
