package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One comment: who wrote it, when, its text, and the comment it answers. */
public final class CommentItem implements Serializable {
	public long commentId;
	public long parentId;
	public long userId;
	public String userName;
	public String avatarUrl;
	public String content;
	public String date;
	/** The user may delete it (it is the user's own). */
	public boolean deletable;

	public CommentItem(JSONObject json) {
		commentId = json.optLong("CommentID");
		parentId = json.optLong("ParentID");
		userId = json.optLong("UserID");
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		content = json.optString("Content");
		date = json.optString("Date");
		deletable = json.optInt("Deletable") == 1;
	}
}
