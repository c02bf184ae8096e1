package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer that carries nothing but its status.
 */
public final class ServerResponse {
	public ActionDialogInfo status;

	public ServerResponse(String text) throws JSONException {
		status = ActionDialogInfo.of(new JSONObject(text));
	}
}
