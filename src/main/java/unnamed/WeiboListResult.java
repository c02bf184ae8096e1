package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A further page of a post's comments or forwards (the list's More url with its Page): its status,
 * the page and its number ("PageInfo": "PageIndex").
 */
public final class WeiboListResult implements Serializable {
	public ActionDialogInfo result;
	public Page page = new Page();
	public Paging paging = new Paging();

	public WeiboListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		page.detail = new CommentPage(json);
		JSONObject p = json.optJSONObject("PageInfo");
		paging.pageIndex = p != null ? p.optInt("PageIndex", 1) : 1;
	}

	/** The page's comments or forwards. */
	public static final class Page implements Serializable {
		public CommentPage detail;
	}

	/** The page's number. */
	public static final class Paging implements Serializable {
		public int pageIndex;
	}
}
