/*
 * Builds one shop's cart group from its JSON object, with a CartItem for each entry of the Items
 * array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One shop's part of the cart: the shop and its goods lines.
 */
public final class CartGroup implements Serializable {
	public long id;
	public String name;
	public String price;
	public ArrayList items = new ArrayList();

	public CartGroup(JSONObject json) {
		// optLong yields 0 when ShopID is absent.
		id = json.optLong("ShopID");
		name = json.optString("ShopName");
		price = json.optString("Price");
		// A missing Items array leaves items empty.
		JSONArray lines = json.optJSONArray("Items");
		for (int i = 0; lines != null && i < lines.length(); i++) {
			items.add(new CartItem(lines.optJSONObject(i)));
		}
	}
}
