package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module: its title, summary, date and picture, the actions a tap offers and the
 * content it links to.
 */
public final class ModuleItem implements Serializable {
	public String title = "";
	public String summary = "";
	public String date = "";
	public String imageUrl = "";
	public int imageWidth;
	public int imageHeight;
	public ArrayList actions = new ArrayList();
	public Link link = new Link(null);

	public ModuleItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		date = json.optString("Date");
		imageUrl = json.optString("ImageUrl");
		imageWidth = json.optInt("ImageWidth");
		imageHeight = json.optInt("ImageHeight");
		JSONArray array = json.optJSONArray("Actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
		link = new Link(json.optJSONObject("Link"));
	}

	/** The content an item links to; type 2 links to a content item, whose picture it may show. */
	public static final class Link implements Serializable {
		public int type;
		public Target target;

		Link(JSONObject json) {
			if (json != null) {
				type = json.optInt("Type");
				if (json.optJSONObject("Target") != null) {
					target = new Target(json.optJSONObject("Target"));
				}
			}
		}
	}

	public static final class Target implements Serializable {
		public String imageUrl = "";
		public Media media;

		Target(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			if (json.optJSONObject("Media") != null) {
				media = new Media(json.optJSONObject("Media"));
			}
		}
	}

	public static final class Media implements Serializable {
		public String thumbUrl = "";

		Media(JSONObject json) {
			thumbUrl = json.optString("ThumbUrl");
		}
	}
}
