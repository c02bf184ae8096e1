/*
 * Parses the goods detail answer into one serializable tree. The constructor reads the top-level
 * object and hands each sub-object to a nested class; these use the static helpers item and
 * strings to turn optional objects into ActionItems and string arrays into lists. Some sections
 * are built from an empty object when missing, others stay null, and lists declared with an
 * initial value stay empty when their array is missing. An array entry that is not an object makes
 * getJSONObject throw JSONException out of the constructor, and nothing is returned.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop's goods as its detail page shows it: the goods (pictures, prices, freight, skus, likes),
 * its shop, buying state, discounts, comments, description, parameters and recommended goods.
 */
public final class WeShopItemInfo implements Serializable {
	public ActionDialogInfo status;
	/** Type 0: the shop's own goods; any other type: goods from an outside source. */
	public ActionItem host;
	public Goods goods;
	public Shop shop;
	public boolean ownItem;
	public BuyInfo buyInfo;
	public BoughtInfo boughtInfo;
	public List<DiscountItem> discounts = new ArrayList<DiscountItem>();
	public CommentInfo comments;
	public DescInfo desc;
	public List paramList = new ArrayList();
	public List recommends = new ArrayList();
	public ActionItem shopUrlAction;
	public ActionDialogInfo shopState;

	public WeShopItemInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		host = item(json.optJSONObject("Host"));
		// After this, host is never null: an absent "Host" object gives an empty ActionItem, so
		// readers need no null test.
		if (host == null) {
			host = new ActionItem();
		}
		// Goods and BuyInfo are always built, from an empty object when their key is missing, so
		// their fields take the opt defaults: 0, false, empty strings and null actions.
		goods = new Goods(json.optJSONObject("Goods") == null ? new JSONObject() : json.optJSONObject("Goods"));
		// Shop, BoughtInfo, Comments, Desc and ShopState stay null when absent;
		// ShopRefreshListener checks shop for null before it reads useShopCart.
		shop = json.optJSONObject("Shop") == null ? null : new Shop(json.optJSONObject("Shop"));
		// Only the value 1 sets a flag; 0, a missing key or any other number gives false. Every
		// "== 1" field in this tree follows the same rule.
		ownItem = json.optInt("OwnItem") == 1;
		buyInfo = new BuyInfo(json.optJSONObject("BuyInfo") == null ? new JSONObject() : json.optJSONObject("BuyInfo"));
		boughtInfo = json.optJSONObject("BoughtInfo") == null ? null : new BoughtInfo(json.optJSONObject("BoughtInfo"));
		JSONArray a = json.optJSONArray("Discounts");
		for (int i = 0; a != null && i < a.length(); i++) {
			// getJSONObject throws for an entry that is not an object, which aborts the whole
			// parse; the params, recommends, likers, comments and images loops behave the same.
			discounts.add(new DiscountItem(a.getJSONObject(i)));
		}
		comments = json.optJSONObject("Comments") == null ? null : new CommentInfo(json.optJSONObject("Comments"));
		desc = json.optJSONObject("Desc") == null ? null : new DescInfo(json.optJSONObject("Desc"));
		a = json.optJSONArray("Params");
		for (int i = 0; a != null && i < a.length(); i++) {
			paramList.add(new ParamItem(a.getJSONObject(i)));
		}
		a = json.optJSONArray("Recommends");
		for (int i = 0; a != null && i < a.length(); i++) {
			recommends.add(new RecommendItem(a.getJSONObject(i)));
		}
		// Unlike host, shopUrlAction stays null when its object is missing.
		shopUrlAction = item(json.optJSONObject("ShopUrlAction"));
		shopState = json.optJSONObject("ShopState") == null ? null : new ActionDialogInfo(json.optJSONObject("ShopState"));
	}

	/**
	 * Turns an optional object into an ActionItem, passing null through, so absent actions stay
	 * null.
	 */
	static ActionItem item(JSONObject json) {
		return json == null ? null : new ActionItem(json);
	}

	/**
	 * Returns an empty list for a null array, so callers get a list whether or not the key exists;
	 * entries are read in array order.
	 */
	static List<String> strings(JSONArray a) throws JSONException {
		List<String> list = new ArrayList<String>();
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(a.getString(i));
		}
		return list;
	}

	/** A price or a labelled amount: its label ("¥", "Freight") and its value. */
	public static final class PriceInfo implements Serializable {
		public String label;
		public String value;

		PriceInfo(JSONObject json) {
			label = json.optString("Label");
			value = json.optString("Value");
		}

		/**
		 * Joins label and value with nothing between them: label "¥" and value "12.50" give
		 * "¥12.50", and a PriceInfo built from an empty object gives "".
		 */
		public String text() {
			return label + value;
		}
	}

	public static final class Freight implements Serializable {
		/** Above 0: the description says the freight; else the freight price does. */
		public int freightKind;
		public PriceInfo freightDesc;
		public String freightPrice;

		Freight(JSONObject json) {
			freightKind = json.optInt("FreightKind");
			// freightDesc is never null; a missing "FreightDesc" gives a PriceInfo with empty
			// label and value.
			freightDesc = new PriceInfo(json.optJSONObject("FreightDesc") == null ? new JSONObject() : json.optJSONObject("FreightDesc"));
			freightPrice = json.optString("FreightPrice");
		}
	}

	public static final class Goods implements Serializable {
		public long id;
		public String notice;
		public String noticeTail;
		public String source;
		public ArrayList<String> pics;
		public boolean liked;
		public int likeCount;
		public List likers = new ArrayList();
		/** Opens the list of all who like the goods. */
		public ActionItem favAction;
		public PriceInfo salePrice;
		public PriceInfo marketPrice;
		public Freight freight;
		public boolean hasSku;
		public boolean hasSubSku;
		public List<String> skuNames;
		public List<String> subSkuNames;
		/** One row per sku, one column per sub sku; null where the pair does not exist. */
		public SkuItem[] skus;
		public int storage;

		Goods(JSONObject json) throws JSONException {
			id = json.optLong("ID");
			notice = json.optString("Notice");
			noticeTail = json.optString("NoticeTail");
			source = json.optString("Source");
			// pics is null only when the key is absent. A "Pics" value that is not an array gives
			// an empty list, since optJSONArray returns null and strings turns that into an empty
			// list.
			pics = json.has("Pics") ? new ArrayList<String>(strings(json.optJSONArray("Pics"))) : null;
			liked = json.optInt("Liked") == 1;
			likeCount = json.optInt("LikeCount");
			JSONArray a = json.optJSONArray("Likers");
			for (int i = 0; a != null && i < a.length(); i++) {
				likers.add(new ActionItem(a.getJSONObject(i)));
			}
			favAction = item(json.optJSONObject("FavAction"));
			salePrice = json.optJSONObject("SalePrice") == null ? null : new PriceInfo(json.optJSONObject("SalePrice"));
			marketPrice = json.optJSONObject("MarketPrice") == null ? null : new PriceInfo(json.optJSONObject("MarketPrice"));
			freight = json.optJSONObject("Freight") == null ? null : new Freight(json.optJSONObject("Freight"));
			skuNames = strings(json.optJSONArray("SkuNames"));
			subSkuNames = strings(json.optJSONArray("SubSkuNames"));
			// The has-flags follow the name lists: SkuNames ["Red","Blue"] with no SubSkuNames
			// gives hasSku true and hasSubSku false.
			hasSku = skuNames.size() > 0;
			hasSubSku = subSkuNames.size() > 0;
			a = json.optJSONArray("Skus");
			// skus has exactly as many slots as the "Skus" array, index for index. A JSON null
			// entry stays a null slot, while an entry that is neither null nor an object throws.
			skus = new SkuItem[a == null ? 0 : a.length()];
			for (int i = 0; i < skus.length; i++) {
				skus[i] = a.isNull(i) ? null : new SkuItem(a.getJSONObject(i));
			}
			storage = json.optInt("Storage");
		}
	}

	public static final class Shop implements Serializable {
		public long shopId;
		public String shopName;
		public String shopComment;
		public String shopPic;
		public boolean useShopCart;
		public boolean followed;
		public boolean joinSale;
		public String fromText;
		public long sellerUid;
		public long serviceUid;
		public ActionItem followAction;
		public ActionItem unfollowAction;
		public ActionItem shopIntent;

		Shop(JSONObject json) {
			shopId = json.optLong("ShopID");
			shopName = json.optString("ShopName");
			shopComment = json.optString("ShopComment");
			shopPic = json.optString("ShopPic");
			// Each of these flags is true only for 1.
			useShopCart = json.optInt("UseShopCart") == 1;
			followed = json.optInt("Followed") == 1;
			joinSale = json.optInt("JoinSale") == 1;
			fromText = json.optString("FromText");
			sellerUid = json.optLong("SellerUid");
			serviceUid = json.optLong("ServiceUid");
			// Each of these three actions is null when its object is absent.
			followAction = item(json.optJSONObject("FollowAction"));
			unfollowAction = item(json.optJSONObject("UnFollowAction"));
			shopIntent = item(json.optJSONObject("ShopIntent"));
		}
	}

	public static final class BuyInfo implements Serializable {
		public String buyNowText;
		/** Where buy now goes: the order submission. */
		public ActionItem buyAction;

		BuyInfo(JSONObject json) {
			buyNowText = json.optString("BuyNowText");
			// buyAction is null when "BuyAction" is missing, even though BuyInfo itself always
			// exists.
			buyAction = item(json.optJSONObject("BuyAction"));
		}
	}

	public static final class BoughtInfo implements Serializable {
		public boolean bought;
		public boolean againBuy;

		BoughtInfo(JSONObject json) {
			bought = json.optInt("Bought") == 1;
			againBuy = json.optInt("AgainBuy") == 1;
		}
	}

	public static final class CommentInfo implements Serializable {
		public List items = new ArrayList();
		/** The action that lists all comments; null when there are no more. */
		public ActionItem hasMore;
		/** The query that a new comment is posted with, e.g. "ItemID=5". */
		public String postParam;

		CommentInfo(JSONObject json) throws JSONException {
			JSONArray a = json.optJSONArray("Items");
			for (int i = 0; a != null && i < a.length(); i++) {
				items.add(new CommentItem(a.getJSONObject(i)));
			}
			// hasMore is null when the answer carries no "MoreAction" object.
			hasMore = item(json.optJSONObject("MoreAction"));
			postParam = json.optString("PostParam");
		}
	}

	public static final class DescInfo implements Serializable {
		public String html;
		public ArrayList images = new ArrayList();

		DescInfo(JSONObject json) throws JSONException {
			html = json.optString("Html");
			JSONArray a = json.optJSONArray("Images");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				// Each image is copied field by field into an ImageItem; a missing Width or Height
				// reads as 0 and a missing Url as an empty string.
				ImageItem image = new ImageItem();
				image.url = o.optString("Url");
				image.width = o.optInt("Width");
				image.height = o.optInt("Height");
				images.add(image);
			}
		}
	}
}
