package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list: its status, its entries ("Items") and where it stands ("PageInfo").
 */
public final class PageResult implements Serializable {
	public ActionDialogInfo status;
	public ArrayList items = new ArrayList();
	public Paging paging;

	public PageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ListEntry(list.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			paging = new Paging(p.optInt("CurrentPage", 1), p.optInt("PageCount", 1));
		}
	}

	/** A page's number and the number of pages. */
	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;

		Paging(int page, int pageCount) {
			this.page = page;
			this.pageCount = pageCount;
		}
	}
}
