package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module: its title, summary, date and picture, the actions a tap offers and the
 * content it links to.
 */
public final class ModuleItem implements Serializable {
	public String title = "";
	public String summary = "";
	public String date = "";
	public String imageUrl = "";
	public int imageWidth;
	public int imageHeight;
	public ArrayList actions = new ArrayList();
	public Link link = new Link(null);
	/** The width its picture takes in a list, out of 320 (the whole width from 320 up). */
	public int imageRatio;
	/** What a wall list's row shows (ModuleItemAdapter): a shop, a post or a forum thread; null for other items. */
	public Data data;

	public ModuleItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		date = json.optString("Date");
		imageUrl = json.optString("ImageUrl");
		imageWidth = json.optInt("ImageWidth");
		imageHeight = json.optInt("ImageHeight");
		JSONArray array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
		link = new Link(json.optJSONObject("Link"));
		imageRatio = json.optInt("ImageRatio");
		if (json.optJSONObject("Data") != null) {
			data = new Data(json.optJSONObject("Data"));
		}
	}

	/** A wall row's content: type 1 a shop (the item's own title, summary and picture), 2 a post, 3 a forum thread. */
	public static final class Data implements Serializable {
		public int type;
		public Weibo weibo;
		public Forum forum;

		Data(JSONObject json) {
			type = json.optInt("Type");
			if (json.optJSONObject("Weibo") != null) {
				weibo = new Weibo(json.optJSONObject("Weibo"));
			}
			if (json.optJSONObject("Forum") != null) {
				forum = new Forum(json.optJSONObject("Forum"));
			}
		}
	}

	/** A post: its author, text, counts and picture, or the post it forwards. */
	public static final class Weibo implements Serializable {
		public String name = "";
		public String avatarUrl = "";
		public String createTime = "";
		public String content = "";
		public String pictureUrl = "";
		public int commentCount;
		public int forwardCount;
		public Retweet retweet;

		Weibo(JSONObject json) {
			name = json.optString("Name");
			avatarUrl = json.optString("AvatarUrl");
			createTime = json.optString("CreateTime");
			content = json.optString("Content");
			pictureUrl = json.optString("PictureUrl");
			commentCount = json.optInt("CommentCount");
			forwardCount = json.optInt("ForwardCount");
			if (json.optJSONObject("Retweet") != null) {
				retweet = new Retweet(json.optJSONObject("Retweet"));
			}
		}
	}

	/** The post a post forwards. */
	public static final class Retweet implements Serializable {
		public String userName = "";
		public String content = "";
		public String pictureUrl = "";

		Retweet(JSONObject json) {
			userName = json.optString("UserName");
			content = json.optString("Content");
			pictureUrl = json.optString("PictureUrl");
		}
	}

	/** A forum thread. */
	public static final class Forum implements Serializable {
		public String title = "";
		public String content = "";
		public String date = "";
		public String imageUrl = "";

		Forum(JSONObject json) {
			title = json.optString("Title");
			content = json.optString("Content");
			date = json.optString("Date");
			imageUrl = json.optString("ImageUrl");
		}
	}

	/** The content an item links to; type 2 links to a content item, whose picture it may show. */
	public static final class Link implements Serializable {
		public int type;
		public Target target;

		Link(JSONObject json) {
			if (json != null) {
				type = json.optInt("Type");
				if (json.optJSONObject("Target") != null) {
					target = new Target(json.optJSONObject("Target"));
				}
			}
		}
	}

	public static final class Target implements Serializable {
		public String imageUrl = "";
		public Media media;

		Target(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			if (json.optJSONObject("Media") != null) {
				media = new Media(json.optJSONObject("Media"));
			}
		}
	}

	public static final class Media implements Serializable {
		public String thumbUrl = "";

		Media(JSONObject json) {
			thumbUrl = json.optString("ThumbUrl");
		}
	}
}
