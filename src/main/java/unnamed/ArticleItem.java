package unnamed;

import org.json.JSONObject;

/**
 * One article of a content list ("Articles" of a list page): its id, title, picture and the link
 * of its own list.
 */
public class ArticleItem {
	public int id;
	public String title = "";
	public String imageUrl = "";
	public String link = "";

	public ArticleItem() {
	}

	public ArticleItem(JSONObject json) {
		id = json.optInt("ID");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		link = json.optString("Link");
	}
}
