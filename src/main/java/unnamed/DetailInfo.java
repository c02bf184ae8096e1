package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A post's detail (/weibo/WeiboDetail): the post ("Weibo"), the first page of its comments
 * ("Comments") and forwards ("Forwards"), and the actions of the bar's buttons: the forward
 * button's ("ForwardAction", a forward answers the post) and the comment button's
 * ("CommentAction").
 */
public final class DetailInfo implements Serializable {
	public Comment weibo;
	public CommentPage comments;
	public CommentPage forwards;
	/** The forward button's action, or null. */
	public ActionItem replyInfo;
	/** The comment button's action, or null. */
	public ActionItem shareInfo;

	public DetailInfo(JSONObject json) {
		JSONObject w = json.optJSONObject("Weibo");
		weibo = w != null ? new Comment(w) : null;
		JSONObject c = json.optJSONObject("Comments");
		comments = c != null ? new CommentPage(c) : null;
		JSONObject f = json.optJSONObject("Forwards");
		forwards = f != null ? new CommentPage(f) : null;
		JSONObject r = json.optJSONObject("ForwardAction");
		replyInfo = r != null ? new ActionItem(r) : null;
		JSONObject s = json.optJSONObject("CommentAction");
		shareInfo = s != null ? new ActionItem(s) : null;
	}
}
