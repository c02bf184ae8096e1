/*
 * Parses an order detail answer into its status, receiver, order summary, a list of product rows
 * and the order's actions. The status is read first, so an answer without "Order" still carries
 * it, leaves receiver and orderInfo null and keeps both lists empty. When the order is present,
 * products begins with an empty row whose null goodsInfo marks the receiver row, followed by one
 * row per goods entry.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's detail (/weshop/order/WsOrderDetail): the receiver row and the goods rows, the
 * order's number, time, state, total and its actions.
 */
public final class OrderDetailResponse {
	public ActionDialogInfo status;
	public Receiver receiver;
	public OrderInfo orderInfo;
	public ArrayList products = new ArrayList();
	public ArrayList actions = new ArrayList();

	public OrderDetailResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONObject order = json.optJSONObject("Order");
		if (order == null) {
			return;
		}
		receiver = new Receiver(order.optJSONObject("Receiver"));
		orderInfo = new OrderInfo(order);
		// This null row takes index 0, so JSON goods entry i lands at index i + 1.
		products.add(new OrderProduct(null));
		JSONArray goods = order.optJSONArray("Goods");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			// getJSONObject throws JSONException on an entry that is not an object, and the
			// constructor passes it on.
			products.add(new OrderProduct(goods.getJSONObject(i)));
		}
		JSONArray a = order.optJSONArray("Actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			actions.add(new ActionItem(a.getJSONObject(i)));
		}
	}

	/** Who receives the order, and where. */
	public static final class Receiver {
		public String name = "";
		public String phone = "";
		public String address = "";

		Receiver(JSONObject json) {
			// A missing "Receiver" leaves all three fields as empty strings rather than null.
			if (json != null) {
				name = json.optString("ReceiverName");
				phone = json.optString("MobileNumber");
				address = json.optString("FullAddress");
			}
		}
	}

	/** The order's number, time, state and total. */
	public static final class OrderInfo {
		public long id;
		public String orderNumber;
		public String createTime;
		public String statusName;
		public PriceText price;
		public PriceText freight;

		OrderInfo(JSONObject json) {
			id = json.optLong("ID");
			orderNumber = json.optString("OrderNumber");
			createTime = json.optString("CreateTime");
			statusName = json.optString("StatusName");
			price = new PriceText(json.optString("Price"));
			freight = new PriceText(json.optString("Freight"));
		}
	}
}
