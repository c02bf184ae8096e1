package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The number of items in the user's cart.
 */
public final class CartInfo {
	public ActionDialogInfo result;
	public int count;

	public CartInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		count = json.optInt("Count");
	}
}
