package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a list of what people do and say. Two lists send it: the latest-messages list (a
 * conversation: the other side's id, name and picture, the last message, its date
 * "yyyy-MM-dd HH:mm:ss" and the count of unread messages), and a personal centre (a user's
 * activity: a comment with a picture, type 3; an order shown off, type 4; or a group of liked
 * products; with its author and date). Each list's fields stay empty in the other's entries.
 */
public final class DynamicItem implements Serializable {
	public long id;
	public String contactName = "";
	public String avatarUrl = "";
	public String lastMessage = "";
	public String dateText = "";
	public int unreadCount;
	public int type;
	public String date = "";
	public Author author;
	public Comment comment;
	public Order order;
	public Group group;

	public DynamicItem(JSONObject json) {
		id = json.optLong("ID");
		contactName = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		lastMessage = json.optString("LastMessage");
		dateText = json.optString("LastTime");
		unreadCount = json.optInt("UnreadCount");
		type = json.optInt("Type");
		date = json.optString("Date");
		JSONObject a = json.optJSONObject("Author");
		author = new Author(a != null ? a : new JSONObject());
		JSONObject c = json.optJSONObject("Comment");
		if (c != null) {
			comment = new Comment(c);
		}
		JSONObject o = json.optJSONObject("Order");
		if (o != null) {
			order = new Order(o);
		}
		JSONObject g = json.optJSONObject("Group");
		if (g != null) {
			group = new Group(g);
		}
	}

	/** Who wrote it; avatarUrl is null when the author has none. */
	public static final class Author implements Serializable {
		public String name;
		public String avatarUrl;

		Author(JSONObject json) {
			name = json.optString("NickName");
			avatarUrl = json.isNull("AvatarUrl") ? null : json.optString("AvatarUrl");
		}
	}

	/** A comment: its text, pictures and the action a tap on its picture opens. */
	public static final class Comment implements Serializable {
		public String content;
		public ArrayList images;
		public ActionItem action;

		Comment(JSONObject json) {
			content = json.optString("Content");
			images = FriendDynamic.pictures(json.optJSONArray("Pictures"));
			JSONObject a = json.optJSONObject("Action");
			action = a != null ? new ActionItem(a) : new ActionItem();
		}
	}

	/** An order shown off: its text, whether the author bought it, pictures and its action. */
	public static final class Order implements Serializable {
		public String content;
		public boolean isBuyer;
		public ArrayList images;
		public ActionItem action;

		Order(JSONObject json) {
			content = json.optString("Content");
			isBuyer = json.optInt("IsBuyer") == 1;
			images = FriendDynamic.pictures(json.optJSONArray("Pictures"));
			JSONObject a = json.optJSONObject("Action");
			action = a != null ? new ActionItem(a) : new ActionItem();
		}
	}

	/** Products liked together. */
	public static final class Group implements Serializable {
		public ArrayList<DynamicMedia> products = new ArrayList<DynamicMedia>();

		Group(JSONObject json) {
			JSONArray list = json.optJSONArray("Products");
			for (int i = 0; list != null && i < list.length(); i++) {
				products.add(new DynamicMedia(list.optJSONObject(i)));
			}
		}
	}
}
