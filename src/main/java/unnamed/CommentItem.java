package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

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
	/** The writer: 0 unmarked, 1 the shop, other values a buyer. */
	public int userType;
	/** How many have approved (liked) it. */
	public int approvalCount;
	/** Its pictures (ImageItem, from {"ImageUrl"}), or none. */
	public ArrayList images = new ArrayList();

	public CommentItem(JSONObject json) {
		commentId = json.optLong("CommentID");
		parentId = json.optLong("ParentID");
		userId = json.optLong("UserID");
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		content = json.optString("Content");
		date = json.optString("Date");
		deletable = json.optInt("Deletable") == 1;
		userType = json.optInt("UserType");
		approvalCount = json.optInt("ApprovalCount");
		JSONArray pics = json.optJSONArray("Images");
		for (int i = 0; pics != null && i < pics.length(); i++) {
			images.add(new ImageItem(pics.optJSONObject(i)));
		}
	}
}
