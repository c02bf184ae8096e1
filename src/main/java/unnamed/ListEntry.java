package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a mixed list: its title, pictures, price and the action a tap opens.
 */
public final class ListEntry implements Serializable {
	public String title = "";
	public ArrayList pictures = new ArrayList();
	public Price price;
	public ActionItem action;
	/** How many users like it ("LikeCount"; liked products of a friend's activity). */
	public int likeCount;

	public ListEntry(JSONObject json) {
		title = json.optString("Title");
		JSONArray list = json.optJSONArray("Pictures");
		for (int i = 0; list != null && i < list.length(); i++) {
			pictures.add(list.optString(i));
		}
		if (pictures.isEmpty()) {
			pictures.add("");
		}
		JSONObject p = json.optJSONObject("Price");
		if (p != null) {
			price = new Price(p.optString("Text"));
		}
		JSONObject a = json.optJSONObject("Action");
		action = a != null ? new ActionItem(a) : new ActionItem();
		likeCount = json.optInt("LikeCount");
	}

	/** An entry's price as shown. */
	public static final class Price implements Serializable {
		private String text;

		Price(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
