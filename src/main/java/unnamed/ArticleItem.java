package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One article of a content list ("Articles" of a list page): its id, type, title, picture or icon,
 * the link of its own list, and its actions (a plain list's row button; a tap lists its children).
 */
public class ArticleItem implements Serializable {
	public int id;
	public int type;
	public String title = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String link = "";
	public ArrayList actions = new ArrayList();

	public ArticleItem() {
	}

	public ArticleItem(JSONObject json) {
		id = json.optInt("ID");
		type = json.optInt("Type");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		iconUrl = json.optString("IconUrl");
		link = json.optString("Link");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
