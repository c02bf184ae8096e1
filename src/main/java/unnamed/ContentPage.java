/*
 * Parses a content list answer's JSON text into its status, three lists each filled from its own
 * array, and page info. A missing array leaves its list empty; malformed text or a non-object
 * element throws JSONException, as the loops use getJSONObject.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a content list (/content/List): its status, its label bar (ActionItem), its entries
 * (GridEntry) or articles (ArticleItem), and where the page stands.
 */
public final class ContentPage {
	public ActionDialogInfo status;
	public ArrayList navigation = new ArrayList();
	public ArrayList entries = new ArrayList();
	public ArrayList articles = new ArrayList();
	public PageInfo pageInfo = new PageInfo();

	public ContentPage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray labels = json.optJSONArray("Labels");
		for (int i = 0; labels != null && i < labels.length(); i++) {
			navigation.add(new ActionItem(labels.getJSONObject(i)));
		}
		JSONArray items = json.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++) {
			entries.add(new GridEntry(items.getJSONObject(i)));
		}
		JSONArray list = json.optJSONArray("Articles");
		for (int i = 0; list != null && i < list.length(); i++) {
			articles.add(new ArticleItem(list.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			// optInt gives 1 when a key is missing or not a number, so a PageInfo of {} keeps page
			// 1 of 1; total falls to 0.
			pageInfo.page = p.optInt("Page", 1);
			pageInfo.pageCount = p.optInt("PageCount", 1);
			pageInfo.total = p.optInt("Total");
		}
	}

	public static final class PageInfo {
		public int page = 1;
		public int pageCount = 1;
		public int total;
	}
}
