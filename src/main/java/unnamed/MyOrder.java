package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's orders (/weshop/order/WsOrderList): the orders and the page count.
 */
public final class MyOrder {
	public ActionDialogInfo status;
	public int pageCount;
	public ArrayList orders = new ArrayList();

	public MyOrder(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		pageCount = json.optInt("PageCount");
		JSONArray list = json.optJSONArray("Orders");
		for (int i = 0; list != null && i < list.length(); i++) {
			orders.add(new ShopOrder(list.getJSONObject(i)));
		}
	}
}
