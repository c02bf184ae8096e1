package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' activity feed (/weshop/user/WsFriendDynamic): what a friend ("User")
 * did and when ("Date"), by "Type": 1 added products to their shop ("NewProduct"), 2 liked
 * products ("Like"), 3 commented on a product ("Comment"), 4 showed off an order ("BaskOrder"),
 * 5 shared photos ("Share"). Only the part of its type is set.
 */
public final class FriendDynamic implements Serializable {
	public int type;
	public String date = "";
	public User user;
	public Products newProduct;
	public Products like;
	public Post comment;
	public BaskOrder baskOrder;
	public Post share;

	public FriendDynamic(JSONObject json) {
		type = json.optInt("Type");
		date = json.optString("Date");
		JSONObject u = json.optJSONObject("User");
		user = new User(u != null ? u : new JSONObject());
		JSONObject o;
		if ((o = json.optJSONObject("NewProduct")) != null) {
			newProduct = new Products(o);
		}
		if ((o = json.optJSONObject("Like")) != null) {
			like = new Products(o);
		}
		if ((o = json.optJSONObject("Comment")) != null) {
			comment = new Post(o);
		}
		if ((o = json.optJSONObject("BaskOrder")) != null) {
			baskOrder = new BaskOrder(o);
		}
		if ((o = json.optJSONObject("Share")) != null) {
			share = new Post(o);
		}
	}

	static ActionItem action(JSONObject json, String key) {
		JSONObject a = json.optJSONObject(key);
		return a != null ? new ActionItem(a) : null;
	}

	/** Pictures of a list, or null when there are none. */
	static ArrayList pictures(JSONArray list) {
		if (list == null || list.length() == 0) {
			return null;
		}
		ArrayList pictures = new ArrayList();
		for (int i = 0; i < list.length(); i++) {
			pictures.add(list.optString(i));
		}
		return pictures;
	}

	/** The friend: name, avatar and the action that opens their page. */
	public static final class User implements Serializable {
		public String name;
		public String avatarUrl;
		public ActionItem action;

		User(JSONObject json) {
			name = json.optString("NickName");
			avatarUrl = json.optString("AvatarUrl");
			action = action(json, "Action");
		}
	}

	/** Products added or liked: how many ("Count"), the first few, and the shop's action. */
	public static final class Products implements Serializable {
		public int count;
		public ArrayList products = new ArrayList();
		public ActionItem action;

		Products(JSONObject json) {
			count = json.optInt("Count");
			JSONArray list = json.optJSONArray("Products");
			for (int i = 0; list != null && i < list.length(); i++) {
				products.add(new ListEntry(list.optJSONObject(i)));
			}
			action = action(json, "Action");
		}
	}

	/** A comment or a share: its text, pictures and the action a tap opens ("Action"). */
	public static final class Post implements Serializable {
		public String message;
		public ArrayList images;
		public ActionItem target;

		Post(JSONObject json) {
			message = json.optString("Message");
			images = pictures(json.optJSONArray("Pictures"));
			target = action(json, "Action");
		}
	}

	/** An order shown off: its text, whether the friend bought it, pictures and its action. */
	public static final class BaskOrder implements Serializable {
		public String description;
		public boolean isBuyer;
		public ArrayList images;
		public ActionItem action;

		BaskOrder(JSONObject json) {
			description = json.optString("Description");
			isBuyer = json.optInt("IsBuyer") == 1;
			images = pictures(json.optJSONArray("Pictures"));
			action = action(json, "Action");
		}
	}
}
