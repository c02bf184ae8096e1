package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An entry of a commodity page's goods list: its name, picture and the action it opens.
 */
public final class GoodsItem implements Serializable {
	public String name;
	public String imageUrl;
	public ActionItem action;

	public GoodsItem(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		action = CommodityDetailData.action(json.optJSONObject("Action"));
	}
}
