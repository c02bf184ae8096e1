package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to deleting a cart line: the status and the number of lines left in the cart.
 */
public final class DeleteResponse {
	public ActionDialogInfo status;
	public int cartCount;

	public DeleteResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		cartCount = json.optInt("Count");
	}
}
