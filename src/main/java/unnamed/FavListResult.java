package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a content list (favourites too): its status, its page info ("PageInfo": page, page
 * count, the page's actions) and its entries ("Items") or article entries ("Articles"); an entry
 * with "Expand" 1 stands for the next page.
 */
public final class FavListResult implements Serializable {
	public ActionDialogInfo status;
	public ActionDialogInfo pageInfo;
	public ArrayList entries = new ArrayList();
	public ArrayList articles = new ArrayList();
	public ArrayList labels = new ArrayList();

	/** An answer that came as a group (a share's, ApiFormShowList) as one page: a row for each of its items, its message when none. */
	public FavListResult(ActionGroup group) {
		status = pageInfo = group.info;
		for (Object item : group.items) {
			GridEntry entry = new GridEntry();
			entry.action = (ActionItem) item;
			entry.title = entry.action.title;
			entry.imageUrl = entry.action.imageUrl;
			entries.add(entry);
		}
	}

	public FavListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		pageInfo = new ActionDialogInfo(json.optJSONObject("PageInfo"));
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			entries.add(o.optInt("Expand") == 1 ? new ExpandGridEntry(o) : new GridEntry(o));
		}
		list = json.optJSONArray("Articles");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			articles.add(o.optInt("Expand") == 1 ? new ExpandArticleItem(o) : new ArticleItem(o));
		}
		list = json.optJSONArray("Labels");
		for (int i = 0; list != null && i < list.length(); i++) {
			labels.add(new ActionItem(list.getJSONObject(i)));
		}
	}
}
