package unnamed;

import org.json.JSONObject;

/**
 * A coupon of my coupons: type 1 takes money off, 2 is for one goods item, 3 is cash. A coupon
 * someone sent (msgId not 0) waits to be accepted or refused and names its sender. In the order
 * cart, type 0 is the shop's own discount.
 */
public final class CouponItem {
	/** The coupon's ID (CouponID), which an order names to use it. */
	public long id;
	public int type;
	public int msgId;
	public String title;
	public PriceText priceInfo;
	/** The order total from which the coupon counts; null for any order. */
	public PriceText fullPrice;
	/** Whether the coupon is valid only from startDate to endDate. */
	public boolean limited;
	public String startDate;
	public String endDate;
	public String senderName;
	public String sendTime;
	public String comment;
	/** What a tap on the coupon opens, or null. */
	public ActionItem action;
	/** Whether the order cart uses this coupon. */
	public boolean selected;

	public CouponItem(JSONObject json) {
		id = json.optLong("CouponID");
		type = json.optInt("Type");
		msgId = json.optInt("MsgID");
		title = json.optString("Title");
		priceInfo = json.has("Price") ? new PriceText(json.optString("Price")) : null;
		fullPrice = json.has("FullPrice") ? new PriceText(json.optString("FullPrice")) : null;
		limited = json.optInt("Limited") == 1;
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		senderName = json.optString("SenderName");
		sendTime = json.optString("SendTime");
		comment = json.optString("Comment");
		JSONObject a = json.optJSONObject("Action");
		action = a == null ? null : new ActionItem(a);
	}
}
