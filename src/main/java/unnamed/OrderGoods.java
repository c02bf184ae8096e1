package unnamed;

import org.json.JSONObject;

/**
 * A goods line of an order in the order list.
 */
public final class OrderGoods {
	public long itemId;
	public long orderId;
	public String title;
	public String imageUrl;

	public OrderGoods(JSONObject json) {
		itemId = json.optLong("ItemID");
		orderId = json.optLong("OrderID");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
	}
}
