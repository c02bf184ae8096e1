package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer that carries only its status, such as the password change's.
 */
public final class HttpTask {
	public ActionDialogInfo result;

	public HttpTask(String text) throws JSONException {
		result = ActionDialogInfo.of(new JSONObject(text));
	}
}
