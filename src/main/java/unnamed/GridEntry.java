package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One entry of a grid or gallery list ("Items" of a list page): its picture, title, comment and
 * summary, the actions it opens, and for a shop item (shop.style 1) its price and status.
 */
public class GridEntry {
	public String title = "";
	public String comment = "";
	public String summary = "";
	public String imageUrl = "";
	/** The actions (ActionItem) that a tap opens: the selected one, else the first. */
	public ArrayList items = new ArrayList();
	public Shop shop;

	public GridEntry() {
	}

	public GridEntry(JSONObject json) {
		title = json.optString("Title");
		comment = json.optString("Comment");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		JSONArray actions = json.optJSONArray("Actions");
		for (int i = 0; actions != null && i < actions.length(); i++) {
			items.add(new ActionItem(actions.optJSONObject(i)));
		}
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
	}

	/** The shop part of an entry; style 1 draws it as a shop item. */
	public static final class Shop {
		public int style;
		public ShopDetail detail = new ShopDetail();
	}

	public static final class ShopDetail {
		public String icon = "";
		public String title = "";
		/** 0 none; 1 to 4 pick the status colour and the "tab_N" bar picture. */
		public int statusType;
		public String statusText = "";
		public String promotionPrice = "0";
		public String originalPrice = "0";
	}
}
