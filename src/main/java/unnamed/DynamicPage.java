package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friends' activity feed: its status, its entries ("Items", FriendDynamic) and where
 * it stands ("PageInfo": "PageIndex", and "NextPage", the page to ask for next, 0 after the last).
 */
public final class DynamicPage implements Serializable {
	public ActionDialogInfo result;
	public ArrayList items = new ArrayList();
	public Paging paging = new Paging();

	public DynamicPage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new FriendDynamic(list.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			paging.currentPage = p.optInt("PageIndex", 1);
			paging.nextPage = p.optInt("NextPage");
		}
	}

	/** The page's number and the next one's. */
	public static final class Paging implements Serializable {
		public int currentPage = 1;
		public int nextPage;
	}
}
