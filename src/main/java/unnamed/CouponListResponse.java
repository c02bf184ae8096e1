package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of my coupons (wsusercouponlist): the coupons ("Coupons"), the ones sent to me that wait
 * to be accepted or refused ("MsgCoupons") and the page ("PageInfo").
 */
public final class CouponListResponse {
	public ActionDialogInfo status;
	public ArrayList coupons = new ArrayList();
	public ArrayList moreCoupons = new ArrayList();
	public PageInfo pageInfo;

	public CouponListResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		add(coupons, json.optJSONArray("Coupons"));
		add(moreCoupons, json.optJSONArray("MsgCoupons"));
		JSONObject page = json.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("CurrentPage", 1);
			pageInfo.pageCount = page.optInt("PageCount", 1);
		}
	}

	private static void add(ArrayList list, JSONArray array) {
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CouponItem(array.optJSONObject(i)));
		}
	}

	public static final class PageInfo {
		public int currentPage;
		public int pageCount;
	}
}
