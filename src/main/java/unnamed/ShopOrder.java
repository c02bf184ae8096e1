package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order of the user's order list: its shop, state, total, goods and the actions it offers
 * (pay, cancel, confirm receipt, evaluate, dispute …).
 */
public final class ShopOrder {
	public long id;
	public long sellerId;
	public String shopName;
	public String statusText;
	public PriceText price;
	public ArrayList goods = new ArrayList();
	public ArrayList actions = new ArrayList();
	/** The payment types of an unpaid order ([{"ID", "Name"}]), else "". */
	public String payTypes;

	public ShopOrder(JSONObject json) {
		id = json.optLong("ID");
		sellerId = json.optLong("SellerID");
		shopName = json.optString("ShopName");
		statusText = json.optString("StatusName");
		price = new PriceText(json.optString("Price"));
		payTypes = json.optString("PayTypeList");
		JSONArray g = json.optJSONArray("Goods");
		for (int i = 0; g != null && i < g.length(); i++) {
			goods.add(new OrderGoods(g.optJSONObject(i)));
		}
		JSONArray a = json.optJSONArray("Actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			actions.add(new ActionItem(a.optJSONObject(i)));
		}
	}
}
