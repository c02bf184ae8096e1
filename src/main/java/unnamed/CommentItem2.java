package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's page data ("User", "Shop" and the entry groups of the user info page): who the user
 * is, the shop card, and the groups of entries that open other screens.
 */
public final class CommentItem2 implements Serializable {
	public User user;
	public Shop shop;
	/** Three entries and the group's own action (the special entry). */
	public Group entryGroup;
	/** Three list entries. */
	public Group listGroup;
	public Group primaryGroup;
	public Group secondaryGroup;
	public Group footerGroup;

	public CommentItem2(JSONObject json) {
		JSONObject u = json.optJSONObject("User");
		if (u != null) {
			user = new User(u);
		}
		JSONObject s = json.optJSONObject("Shop");
		if (s != null) {
			shop = new Shop(s);
		}
		entryGroup = Group.of(json.optJSONObject("EntryGroup"));
		listGroup = Group.of(json.optJSONObject("ListGroup"));
		primaryGroup = Group.of(json.optJSONObject("PrimaryGroup"));
		secondaryGroup = Group.of(json.optJSONObject("SecondaryGroup"));
		footerGroup = Group.of(json.optJSONObject("FooterGroup"));
	}

	/** A user: id, name and avatar. */
	public static final class User implements Serializable {
		public String uid;
		public String name;
		public String avatarUrl;

		User(JSONObject json) {
			uid = json.optString("UID");
			name = json.optString("NickName");
			avatarUrl = json.optString("AvatarUrl");
		}
	}

	/** The user's shop: its name and picture. */
	public static final class Shop implements Serializable {
		public String name;
		public String imageUrl;

		Shop(JSONObject json) {
			name = json.optString("Name");
			imageUrl = json.optString("ImageUrl");
		}
	}

	/** A group of entries: its title, its own action, its entries ("Entries") or items ("Items"). */
	public static final class Group implements Serializable {
		public String title;
		public ActionItem action;
		public ArrayList<Entry> entries = new ArrayList<Entry>();
		public ArrayList<Entry> items = new ArrayList<Entry>();

		static Group of(JSONObject json) {
			if (json == null) {
				return null;
			}
			Group group = new Group();
			group.title = json.optString("Title");
			JSONObject action = json.optJSONObject("Action");
			if (action != null) {
				group.action = new ActionItem(action);
			}
			read(json.optJSONArray("Entries"), group.entries);
			read(json.optJSONArray("Items"), group.items);
			return group;
		}

		private static void read(JSONArray list, ArrayList<Entry> into) {
			for (int i = 0; list != null && i < list.length(); i++) {
				into.add(new Entry(list.optJSONObject(i)));
			}
		}
	}

	/** One entry: its title and the action it opens. */
	public static final class Entry implements Serializable {
		public String title;
		public ActionItem action;

		Entry(JSONObject json) {
			title = json.optString("Title");
			action = new ActionItem(json.optJSONObject("Action"));
		}
	}
}
