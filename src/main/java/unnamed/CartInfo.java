package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The number of items in the user's cart; for the order cart (/weshop/order/WsOrderCart) also the
 * receiver, the order's identity, and per shop its rows, freight and discount lines and coupons.
 */
public final class CartInfo {
	public ActionDialogInfo result;
	public int count;
	/** The receiver as shown (name, phone, address), or null when none is chosen. */
	public String receiver;
	public long receiverId;
	/** Whether the user has any receiver address. */
	public boolean hasReceiver;
	public String orderIdentity = "";
	/** An action the order cart offers besides the order (e.g. a promotion), or null. */
	public ActionItem action;
	/** The rows: each shop's header (OrderCartItem with sellerNickName) and goods lines. */
	public ArrayList items = new ArrayList();
	/** Shop ID -> its ShippingOption list; shop ID -> its CouponItem list. */
	public HashMap shippingOptions = new HashMap();
	public HashMap coupons = new HashMap();

	public CartInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		count = json.optInt("Count");
		JSONObject r = json.optJSONObject("Receiver");
		if (r != null) {
			receiverId = r.optLong("ID");
			receiver = r.optString("Name") + "  " + r.optString("Phone") + "\n" + r.optString("Address");
		}
		hasReceiver = json.optInt("HasReceiver", r == null ? 0 : 1) == 1;
		orderIdentity = json.optString("OrderIdentity");
		if (json.optJSONObject("Action") != null) {
			action = new ActionItem(json.optJSONObject("Action"));
		}
		JSONArray shops = json.optJSONArray("Shops");
		for (int i = 0; shops != null && i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			Long shopId = Long.valueOf(shop.optLong("ShopID"));
			items.add(new OrderCartItem(shop, null));
			JSONArray lines = shop.optJSONArray("Items");
			for (int j = 0; lines != null && j < lines.length(); j++) {
				OrderCartItem line = new OrderCartItem(lines.getJSONObject(j), shopId.longValue());
				line.showOptions = j == lines.length() - 1;
				items.add(line);
			}
			ArrayList options = new ArrayList();
			JSONArray o = shop.optJSONArray("Shipping");
			for (int j = 0; o != null && j < o.length(); j++) {
				options.add(new ShippingOption(o.getJSONObject(j)));
			}
			shippingOptions.put(shopId, options);
			ArrayList list = new ArrayList();
			JSONArray c = shop.optJSONArray("Coupons");
			for (int j = 0; c != null && j < c.length(); j++) {
				list.add(new CouponItem(c.getJSONObject(j)));
			}
			coupons.put(shopId, list);
		}
	}
}
