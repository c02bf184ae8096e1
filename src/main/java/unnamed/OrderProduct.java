package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of the order detail: a goods line (goodsInfo set) or, without goodsInfo, the receiver row.
 */
public final class OrderProduct {
	/** The goods line's JSON; null for the receiver row. */
	public JSONObject goodsInfo;
	public long itemId;
	public String image;
	public String statusName;
	public String description;
	public String skuName;
	public PriceText price;
	public int count;
	public ArrayList actions;

	public OrderProduct(JSONObject json) {
		goodsInfo = json;
		if (json == null) {
			return;
		}
		itemId = json.optLong("ItemID");
		image = json.optString("ImageUrl");
		statusName = json.optString("StatusName");
		description = json.optString("Title");
		skuName = json.optString("SkuName");
		price = new PriceText(json.optString("Price"));
		count = json.optInt("Count");
		JSONArray a = json.optJSONArray("Actions");
		if (a != null) {
			actions = new ArrayList();
			for (int i = 0; i < a.length(); i++) {
				actions.add(new ActionItem(a.optJSONObject(i)));
			}
		}
	}
}
