package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the latest conversations (/weshop/message/WsMessageLastList): its status, its
 * conversations ("Items", each a DynamicItem) and the number of pages ("PageInfo").
 */
public final class ConversationPage {
	public ActionDialogInfo status;
	public ArrayList items = new ArrayList();
	public int pageCount = 1;

	public ConversationPage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new DynamicItem(list.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			pageCount = p.optInt("PageCount", 1);
		}
	}
}
