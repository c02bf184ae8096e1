package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A recommended goods: its picture, name and price, and the action that opens it. */
public final class RecommendItem implements Serializable {
	public Title title;
	public String url;
	public ActionItem action;

	public RecommendItem(JSONObject json) {
		title = new Title();
		title.name = json.optString("Name");
		title.price = json.optString("Price");
		url = json.optString("ImageUrl");
		action = json.optJSONObject("Action") == null ? new ActionItem() : new ActionItem(json.optJSONObject("Action"));
	}

	public static final class Title implements Serializable {
		public String name;
		public String price;
	}
}
