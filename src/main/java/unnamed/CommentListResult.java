package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of comments: the status, the comments ("Items", CommentItem) and where the page stands
 * ("PageInfo").
 */
public final class CommentListResult implements Serializable {
	public ActionDialogInfo status;
	public ArrayList comments = new ArrayList();
	public PageInfo pageInfo = new PageInfo();

	public CommentListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray items = json.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++) {
			comments.add(new CommentItem(items.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			pageInfo.currentPage = p.optInt("CurrentPage", 1);
			pageInfo.pageCount = p.optInt("PageCount", 1);
		}
		pageInfo.hasMore = pageInfo.currentPage < pageInfo.pageCount;
	}

	/** The page's number, the number of pages, and whether pages follow this one. */
	public static final class PageInfo implements Serializable {
		public int currentPage = 1;
		public int pageCount = 1;
		public boolean hasMore;
	}
}
