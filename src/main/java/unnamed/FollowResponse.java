package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a follow or unfollow: the status and the actions that undo or redo it. */
public final class FollowResponse {
	public ActionDialogInfo status;
	public ActionItem followAction;
	public ActionItem unfollowAction;

	public FollowResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		followAction = WeShopItemInfo.item(json.optJSONObject("FollowAction"));
		unfollowAction = WeShopItemInfo.item(json.optJSONObject("UnFollowAction"));
	}
}
