package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to posting a comment: the status and the new comment. */
public final class CommentWrapper {
	public ActionDialogInfo status;
	public CommentItem comment;

	public CommentWrapper(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		comment = new CommentItem(json.optJSONObject("Comment") == null ? new JSONObject() : json.optJSONObject("Comment"));
	}
}
