package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One discount label of a goods. */
public final class DiscountItem implements Serializable {
	public String text;

	public DiscountItem(JSONObject json) {
		text = json.optString("Text");
	}
}
