package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the shops around (/weshop/shop/WsShopAround): its status, page numbers, shops
 * (ShopInfo), the city's districts (CityItem) to filter by, and the page's title (pageConfig, "" for
 * none).
 */
public final class AroundShopsResult {
	public ActionDialogInfo status;
	public PageInfo pageInfo;
	public ArrayList shops = new ArrayList();
	public ArrayList districts = new ArrayList();
	public String pageConfig;

	public AroundShopsResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			pageInfo = new PageInfo();
			pageInfo.page = p.optInt("Page", 1);
			pageInfo.totalPages = p.optInt("PageCount", 1);
		}
		JSONArray list = json.optJSONArray("Shops");
		for (int i = 0; list != null && i < list.length(); i++) {
			shops.add(new ShopInfo(list.getJSONObject(i)));
		}
		list = json.optJSONArray("Districts");
		for (int i = 0; list != null && i < list.length(); i++) {
			districts.add(new CityItem(list.getJSONObject(i)));
		}
		pageConfig = json.optString("PageTitle");
	}

	public static final class PageInfo {
		public int page = 1;
		public int totalPages = 1;
	}
}
