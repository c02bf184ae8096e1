package unnamed;

import org.json.JSONObject;

/**
 * A coupon the order can use: type 1 takes value off above a threshold, type 3 is cash worth
 * value, type 0 is the shop's own discount.
 */
public final class CouponInfo {
	public long couponId;
	public int type;
	public PriceText value;
	public PriceText threshold;

	public CouponInfo(JSONObject json) {
		couponId = json.optLong("CouponID");
		type = json.optInt("Type");
		value = new PriceText(json.optString("Value"));
		threshold = new PriceText(json.optString("Threshold"));
	}
}
