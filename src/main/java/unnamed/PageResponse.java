package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's personal centre: the user, the page counters, the user's products
 * ("Products", the shop tab) and the entries of a tab ("Items": likes, comments, shares).
 */
public final class PageResponse implements Serializable {
	public transient ActionDialogInfo status;
	public Page page = new Page();
	public UserInfo userInfo;
	public ArrayList shopItems = new ArrayList();
	public ArrayList items = new ArrayList();
	/** The page's title-bar data, handed to BaseActivity.bindData. */
	public String extra;

	public PageResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			page.pageIndex = p.optInt("PageIndex", 1);
			page.pageCount = p.optInt("PageCount", 1);
		}
		JSONObject u = json.optJSONObject("User");
		if (u != null) {
			userInfo = new UserInfo(u);
		}
		JSONArray list = json.optJSONArray("Products");
		for (int i = 0; list != null && i < list.length(); i++) {
			shopItems.add(new DynamicMedia(list.optJSONObject(i)));
		}
		list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new DynamicItem(list.optJSONObject(i)));
		}
		extra = json.optString("Title");
	}

	/** Which page this is, of how many. */
	public static final class Page implements Serializable {
		public int pageIndex = 1;
		public int pageCount = 1;
	}
}
