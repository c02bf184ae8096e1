package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The answer to the user info request (/weshop/user/WsUserInfo): the user's page data and the
 * backend's HideAccount setting ("1" or "0").
 */
public final class UserInfoResult implements Serializable {
	public ActionDialogInfo status;
	public CommentItem2 profile;
	public String hideAccount;

	public UserInfoResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		profile = new CommentItem2(json);
		hideAccount = json.optString("HideAccount");
	}
}
