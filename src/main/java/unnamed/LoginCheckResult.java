package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to the login check: who the stored login string belongs to.
 */
public final class LoginCheckResult {
	public ActionDialogInfo status;
	public String userId;
	public String userName;
	public String userToken;

	public LoginCheckResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		userId = json.optString("UserID");
		userName = json.optString("UserName");
		userToken = json.optString("UserToken");
	}
}
