package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a content list: its title, summary, pictures and date, the action a tap opens, its
 * extra actions (the row's button) and, for shop, forum and info entries, their details.
 */
public class GridEntry implements Serializable {
	public int id;
	public String title = "";
	public String summary = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String addDate = "";
	public ActionItem action;
	public ArrayList actions = new ArrayList();
	public Detail detail;
	/** A post's part (weibo.type 2), and the address of an entry's big picture. */
	public Weibo weibo;
	public String imageSource = "";

	public GridEntry() {
	}

	public GridEntry(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		iconUrl = json.optString("IconUrl");
		addDate = json.optString("AddDate");
		JSONObject a = json.optJSONObject("Action");
		action = a != null ? new ActionItem(a) : new ActionItem();
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		imageSource = json.optString("ImageSource");
		JSONObject w = json.optJSONObject("Weibo");
		if (w != null) {
			weibo = new Weibo(w);
		}
		JSONObject d = json.optJSONObject("Detail");
		if (d != null) {
			detail = new Detail(d);
		}
	}

	/** The typed part of an entry: 1 shop, 3 forum, 4 info. */
	public static final class Detail implements Serializable {
		public int type;
		public Shop shop;
		public Forum forum;
		public Info info;

		Detail(JSONObject json) {
			type = json.optInt("Type");
			shop = new Shop(json.optJSONObject("Shop"));
			forum = new Forum(json.optJSONObject("Forum"));
			info = new Info(json.optJSONObject("Info"));
		}
	}

	/** A post: its type (2 shows as a post) and the post itself. */
	public static final class Weibo implements Serializable {
		public int type;
		public Status status;

		Weibo(JSONObject json) {
			type = json.optInt("Type");
			status = new Status(json.optJSONObject("Status"));
		}
	}

	/** A post's author, time, text, counts and picture; retweet is the post it passes on, or null. */
	public static final class Status implements Serializable {
		public String userName, createTime, content, avatarUrl, pictureUrl;
		public int commentCount, forwardCount;
		public Status retweet;

		Status(JSONObject json) {
			json = json != null ? json : new JSONObject();
			userName = json.optString("UserName");
			createTime = json.optString("CreateTime");
			content = json.optString("Content");
			avatarUrl = json.optString("AvatarUrl");
			pictureUrl = json.optString("PictureUrl");
			commentCount = json.optInt("CommentCount");
			forwardCount = json.optInt("ForwardCount");
			JSONObject r = json.optJSONObject("Retweet");
			if (r != null) {
				retweet = new Status(r);
			}
		}
	}

	public static final class Shop implements Serializable {
		public String imageUrl, title, promotionPrice, originalPrice, statusText, source;
		public int dealNumber, status;

		Shop(JSONObject json) {
			json = json != null ? json : new JSONObject();
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			promotionPrice = json.optString("PromotionPrice", "0");
			originalPrice = json.optString("OriginalPrice", "0");
			statusText = json.optString("StatusText");
			source = json.optString("Source");
			dealNumber = json.optInt("DealNumber");
			status = json.optInt("Status");
		}
	}

	public static final class Forum implements Serializable {
		public String title, creator, createTime;
		public int pageView, replyNumber;

		Forum(JSONObject json) {
			json = json != null ? json : new JSONObject();
			title = json.optString("Title");
			creator = json.optString("Creator");
			createTime = json.optString("CreateTime");
			pageView = json.optInt("PageView");
			replyNumber = json.optInt("ReplyNumber");
		}
	}

	public static final class Info implements Serializable {
		public String title, summary, createTime;

		Info(JSONObject json) {
			json = json != null ? json : new JSONObject();
			title = json.optString("Title");
			summary = json.optString("Summary");
			createTime = json.optString("CreateTime");
		}
	}
}
