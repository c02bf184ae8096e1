package unnamed;

import org.json.JSONObject;

/**
 * A shop's freight or discount line in the order cart: its name and its amount as shown.
 */
public final class ShippingOption {
	public String name;
	public String priceText;

	public ShippingOption(JSONObject json) {
		name = json.optString("Name");
		priceText = json.optString("Price");
	}
}
