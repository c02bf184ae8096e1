package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to an automatic registration: the new user's login string, name and password.
 */
public final class RegisterResult {
	public ActionDialogInfo status;
	public String loginString;
	public String username;
	public String password;

	public RegisterResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		loginString = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("PassWord");
	}
}
