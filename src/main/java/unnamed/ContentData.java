package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of an article (/content/Show): its status (PageResult: the answer's status), title, the html of this page, the original
 * web address ("Url", empty when it has none), the action items that its links name
 * ("action:N"), and its page number and count. A commodity page's answer also carries its
 * commodity ("Commodity"; null when absent).
 */
public final class ContentData implements Serializable {
	public PageResult result;
	public String title = "";
	public String content = "";
	public String url = "";
	public ArrayList actions = new ArrayList();
	public int page = 1;
	public int pageCount = 1;
	public CommodityDetailData commodity;

	public ContentData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new PageResult(text);
		title = json.optString("Title");
		content = json.optString("Content");
		url = json.optString("Url");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			page = p.optInt("Page", 1);
			pageCount = p.optInt("PageCount", 1);
		}
		JSONObject c = json.optJSONObject("Commodity");
		if (c != null) {
			commodity = new CommodityDetailData(c);
		}
	}
}
