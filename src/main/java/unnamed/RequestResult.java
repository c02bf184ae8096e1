package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a request that creates something: its status and the new record's ID ("Data").
 */
public final class RequestResult {
	public ActionDialogInfo status;
	public int data;

	public RequestResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		data = json.optInt("Data");
	}
}
