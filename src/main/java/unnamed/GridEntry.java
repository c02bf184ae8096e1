package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list page ("Items"): its picture, title, comment and summary, the actions it opens,
 * and for a shop item (shop.style 1) its price and status. A plain or full list's entry also has
 * its id, icon, date, the action a tap opens, its typed details (shop, forum, info), a post's part
 * (weibo) and the address of its big picture.
 */
public class GridEntry implements Serializable {
	public int id;
	public String title = "";
	public String comment = "";
	public String summary = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String addDate = "";
	/** The actions (ActionItem) that a tap opens: the selected one, else the first. */
	public ArrayList items = new ArrayList();
	/** The same actions as items, under the name the plain and full lists use (their row buttons). */
	public ArrayList actions = items;
	public ActionItem action;
	public Shop shop;
	public Detail detail;
	public Weibo weibo;
	public String imageSource = "";
	/** Where a map list centres: the first entry's place. */
	public Place place = new Place(null);
	/** A shake's find: what it is (type) and its goods, post or user. */
	public Content content = new Content(null);

	public GridEntry() {
	}

	public GridEntry(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		comment = json.optString("Comment");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		iconUrl = json.optString("IconUrl");
		addDate = json.optString("AddDate");
		imageSource = json.optString("ImageSource");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
		JSONObject a = json.optJSONObject("Action");
		action = a != null ? new ActionItem(a) : new ActionItem();
		JSONObject s = json.optJSONObject("Shop");
		if (s != null) {
			shop = new Shop();
			shop.style = s.optInt("Style");
			shop.detail.icon = s.optString("Icon");
			shop.detail.title = s.optString("Title");
			shop.detail.statusType = s.optInt("StatusType");
			shop.detail.statusText = s.optString("StatusText");
			shop.detail.promotionPrice = s.optString("PromotionPrice", "0");
			shop.detail.originalPrice = s.optString("OriginalPrice", "0");
		}
		JSONObject w = json.optJSONObject("Weibo");
		if (w != null) {
			weibo = new Weibo(w);
		}
		place = new Place(json.optJSONObject("Place"));
		content = new Content(json.optJSONObject("Content"));
		JSONObject d = json.optJSONObject("Detail");
		if (d != null) {
			detail = new Detail(d);
		}
	}

	/** The shop part of an entry; style 1 draws it as a shop item. */
	public static final class Shop implements Serializable {
		public int style;
		public ShopDetail detail = new ShopDetail();
	}

	public static final class ShopDetail implements Serializable {
		public String icon = "";
		public String title = "";
		/** 0 none; 1 to 4 pick the status colour and the "tab_N" bar picture. */
		public int statusType;
		public String statusText = "";
		public String promotionPrice = "0";
		public String originalPrice = "0";
	}

	/** The typed part of a plain list's entry: 1 shop, 3 forum, 4 info. */
	public static final class Detail implements Serializable {
		public int type;
		public DetailShop shop;
		public Forum forum;
		public Info info;
		public MapItem mapItem;

		Detail(JSONObject json) {
			type = json.optInt("Type");
			shop = new DetailShop(json.optJSONObject("Shop"));
			forum = new Forum(json.optJSONObject("Forum"));
			info = new Info(json.optJSONObject("Info"));
			mapItem = new MapItem(json.optJSONObject("MapItem"));
		}
	}

	/** A map entry (detail type 10): its marker's point (decimal degrees, "" when unknown) and its card. */
	public static final class MapItem implements Serializable {
		public String latitude, longitude, title, imageUrl, vehicle, address, phone;

		MapItem(JSONObject json) {
			json = json != null ? json : new JSONObject();
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
			title = json.optString("Title");
			imageUrl = json.optString("ImageUrl");
			vehicle = json.optString("Vehicle");
			address = json.optString("Address");
			phone = json.optString("Phone");
		}
	}

	/** A shake's find: type 11 goods, 12 a post, 18 a user, 19 a picture (the post's imageUrl). */
	public static final class Content implements Serializable {
		public int type;
		public Goods goods;
		public Post post;
		public User user;

		Content(JSONObject json) {
			json = json != null ? json : new JSONObject();
			type = json.optInt("Type");
			goods = new Goods(json.optJSONObject("Goods"));
			post = new Post(json.optJSONObject("Post"));
			user = new User(json.optJSONObject("User"));
		}
	}

	public static final class Goods implements Serializable {
		public String imageUrl, name, price;

		Goods(JSONObject json) {
			json = json != null ? json : new JSONObject();
			imageUrl = json.optString("ImageUrl");
			name = json.optString("Name");
			price = json.optString("Price");
		}
	}

	public static final class Post implements Serializable {
		public String avatarUrl, author, text, imageUrl;

		Post(JSONObject json) {
			json = json != null ? json : new JSONObject();
			avatarUrl = json.optString("AvatarUrl");
			author = json.optString("Author");
			text = json.optString("Text");
			imageUrl = json.optString("ImageUrl");
		}
	}

	public static final class User implements Serializable {
		public String avatarUrl, name, intro, status;
		public boolean male;

		User(JSONObject json) {
			json = json != null ? json : new JSONObject();
			avatarUrl = json.optString("AvatarUrl");
			name = json.optString("Name");
			male = json.optInt("Sex", 1) == 1;
			intro = json.optString("Intro");
			status = json.optString("Status");
		}
	}

	/** A place: its point. */
	public static final class Place implements Serializable {
		public Point point;

		Place(JSONObject json) {
			json = json != null ? json : new JSONObject();
			point = new Point(json.optJSONObject("Point"));
		}
	}

	public static final class Point implements Serializable {
		public String latitude, longitude;

		Point(JSONObject json) {
			json = json != null ? json : new JSONObject();
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
		}
	}

	public static final class DetailShop implements Serializable {
		public String imageUrl, title, promotionPrice, originalPrice, statusText, source;
		public int dealNumber, status;

		DetailShop(JSONObject json) {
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
}
