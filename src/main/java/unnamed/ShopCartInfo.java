/*
 * Parses the cart answer's text into a status and a list of CartGroup objects, one per entry of
 * its "Shops" array, kept in the order the array gives them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart (/weshop/order/WsShopCartList): its goods lines grouped by shop.
 */
public final class ShopCartInfo implements Serializable {
	public ActionDialogInfo status;
	public ArrayList groups = new ArrayList();

	public ShopCartInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray shops = json.optJSONArray("Shops");
		// A missing "Shops" array leaves groups empty, and a non-object entry reaches CartGroup as
		// null.
		for (int i = 0; shops != null && i < shops.length(); i++) {
			groups.add(new CartGroup(shops.optJSONObject(i)));
		}
	}
}
