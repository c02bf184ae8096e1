package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A commodity page's data (the "Commodity" part of its /content/Show page): its detail (pictures,
 * texts, buy button and action), the info, extra and group sections and its goods list. Every
 * section is there, empty when the answer has none.
 */
public final class CommodityDetailData implements Serializable {
	public Detail detail;
	public Section infoSection;
	public Section extraSection;
	public Section groupSection;
	public ArrayList goodsList = new ArrayList();

	public CommodityDetailData(JSONObject json) {
		detail = new Detail(json.optJSONObject("Detail"));
		infoSection = new Section(json.optJSONObject("Info"));
		extraSection = new Section(json.optJSONObject("Extra"));
		groupSection = new Section(json.optJSONObject("Group"));
		JSONArray goods = json.optJSONArray("Goods");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			goodsList.add(new GoodsItem(goods.optJSONObject(i)));
		}
	}

	/** The commodity itself; its pictures come as one comma-separated text ("" gives one empty entry). */
	public static final class Detail implements Serializable {
		public String[] pictures;
		public String title;
		public String subtitle;
		public String price;
		public String originalPrice;
		public String extraInfo;
		public String remark;
		public String notice;
		public ButtonInfo buyButton;
		public ActionItem buyAction;

		Detail(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			pictures = json.optString("Pictures").split(",");
			title = json.optString("Title");
			subtitle = json.optString("Subtitle");
			price = json.optString("Price");
			originalPrice = json.optString("OriginalPrice");
			extraInfo = json.optString("ExtraInfo");
			remark = json.optString("Remark");
			notice = json.optString("Notice");
			buyButton = ButtonInfo.of(json.optJSONObject("BuyButton"));
			buyAction = action(json.optJSONObject("BuyAction"));
		}
	}

	/** A section: the info and group sections show texts and pictures, the extra section a button; each may run an action. */
	public static final class Section implements Serializable {
		public String title;
		public String subtitle;
		public String description;
		public String imageUrl;
		public String icon;
		public ButtonInfo button;
		public ActionItem action;

		Section(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			title = json.optString("Title");
			subtitle = json.optString("Subtitle");
			description = json.optString("Description");
			imageUrl = json.optString("ImageUrl");
			icon = json.optString("Icon");
			button = ButtonInfo.of(json.optJSONObject("Button"));
			action = action(json.optJSONObject("Action"));
		}
	}

	/** A button: shown or not, its label, disabled, and its style (0 grey, 1 buy, 2 info). */
	public static final class ButtonInfo implements Serializable {
		public boolean visible;
		public String label;
		public boolean disabled;
		public int style;

		static ButtonInfo of(JSONObject json) {
			if (json == null) {
				return null;
			}
			ButtonInfo b = new ButtonInfo();
			b.visible = json.optInt("Visible") == 1;
			b.label = json.optString("Label");
			b.disabled = json.optInt("Disabled") == 1;
			b.style = json.optInt("Style");
			return b;
		}
	}

	static ActionItem action(JSONObject json) {
		return json == null ? null : new ActionItem(json);
	}
}
