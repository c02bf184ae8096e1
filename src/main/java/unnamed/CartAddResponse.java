package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to adding goods to the cart: the status and the cart's new item count. */
public final class CartAddResponse {
	public ActionDialogInfo status;
	public int cartCount;

	public CartAddResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		cartCount = json.optInt("Count");
	}
}
