package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product shown on a user's page: its id (a tap opens its goods page), title, pictures and price.
 */
public final class DynamicMedia implements Serializable {
	public int id;
	public String title = "";
	public ArrayList images = new ArrayList();
	public Price price;

	public DynamicMedia(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		JSONArray list = json.optJSONArray("Pictures");
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(list.optString(i));
		}
		if (images.isEmpty()) {
			images.add("");
		}
		price = new Price(json.optDouble("Price", 0));
	}

	/** A product's price. */
	public static final class Price implements Serializable {
		public double value;

		Price(double value) {
			this.value = value;
		}

		/** The price as shown, e.g. "¥12.50". */
		public String format() {
			return "¥" + AppUtils.formatMoney(value);
		}
	}
}
