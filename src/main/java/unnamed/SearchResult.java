/*
 * Parses a search answer's JSON text into its status, goods entries, category groups and paging;
 * malformed text throws JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a shop's goods (/weshop/shop/WsSearchItems): "Items" [entry], "Categories" [group]
 * and "PageInfo" {CurrentPage, PageCount}.
 */
public final class SearchResult {
	public ActionDialogInfo status;
	public ArrayList items = new ArrayList();
	public ArrayList categories = new ArrayList();
	public Paging paging = new Paging();

	public SearchResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			// getJSONObject throws if an entry is not an object, so one bad entry fails the whole
			// page.
			items.add(new ListEntry(list.getJSONObject(i)));
		}
		list = json.optJSONArray("Categories");
		for (int i = 0; list != null && i < list.length(); i++) {
			categories.add(new CategoryGroup(list.getJSONObject(i)));
		}
		JSONObject page = json.optJSONObject("PageInfo");
		if (page != null) {
			// Missing PageInfo or keys leave paging at 1 of 1; an answer with only CurrentPage 3
			// reads as page 3 of 1.
			paging.currentPage = page.optInt("CurrentPage", 1);
			paging.pageCount = page.optInt("PageCount", 1);
		}
	}

	public static final class Paging {
		public int currentPage = 1;
		public int pageCount = 1;
	}
}
