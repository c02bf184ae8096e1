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
		followAction = link(json.optJSONObject("FollowAction"));
		unfollowAction = link(json.optJSONObject("UnFollowAction"));
	}

	/** The action of a JSON object ("Url" its request), or null without one. */
	static ActionItem link(JSONObject json) {
		if (json == null) {
			return null;
		}
		ActionItem item = new ActionItem(json);
		item.url = json.optString("Url", item.url);
		return item;
	}
}
