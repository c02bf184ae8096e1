package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, or a comment or forward of one: its author ("User"), its text as rich segments
 * ("Content": plain text, links and mentions), its picture ("PictureUrl"), the post it forwards
 * ("Retweet"), its counts and when it was written. A list's "see more" row is a CommentNotice.
 */
public class Comment implements Serializable {
	public User user = new User(new JSONObject());
	public ArrayList segments = new ArrayList();
	/** null when it has no picture. */
	public Picture picture;
	/** The post it forwards, or null. */
	public Comment retweet;
	public int commentCount;
	public int forwardCount;
	public String createTime = "";
	/** The text of a "see more" row; empty for a comment. */
	public String moreText = "";

	Comment() {
	}

	public Comment(JSONObject json) {
		JSONObject u = json.optJSONObject("User");
		if (u != null) {
			user = new User(u);
		}
		JSONArray list = json.optJSONArray("Content");
		for (int i = 0; list != null && i < list.length(); i++) {
			segments.add(new RichTextSegment(list.optJSONObject(i)));
		}
		if (!json.optString("PictureUrl").equals("")) {
			picture = new Picture(json.optString("PictureUrl"));
		}
		JSONObject r = json.optJSONObject("Retweet");
		if (r != null) {
			retweet = new Comment(r);
		}
		commentCount = json.optInt("CommentCount");
		forwardCount = json.optInt("ForwardCount");
		createTime = json.optString("CreateTime");
	}

	/** The author: name, avatar and the action that opens their page. */
	public static final class User implements Serializable {
		public String name;
		public String avatarUrl;
		public ActionItem action;

		User(JSONObject json) {
			name = json.optString("NickName");
			avatarUrl = json.optString("AvatarUrl");
			JSONObject a = json.optJSONObject("Action");
			action = a != null ? new ActionItem(a) : null;
		}
	}

	/** A picture of a post. */
	public static final class Picture implements Serializable {
		public String url;

		Picture(String url) {
			this.url = url;
		}
	}
}
