package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a login, a registration or a user name change: its status and the user's (new)
 * login string.
 */
public final class UserNameEditResponse {
	public ActionDialogInfo result;
	public String loginString;

	public UserNameEditResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		loginString = json.optString("LoginStr");
	}
}
