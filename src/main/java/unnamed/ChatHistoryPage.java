package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of one conversation (/weshop/message/WsMessageList): its status, its messages newest
 * first ("Items", each a ChatMessage), the goods items they share ("ShareItems") and where the
 * history stands ("PageInfo": its page count and the time of its latest message).
 */
public final class ChatHistoryPage {
	public ActionDialogInfo status;
	public ArrayList items = new ArrayList();
	public ArrayList shareItems = new ArrayList();
	public TimeInfo timeInfo = new TimeInfo();

	public ChatHistoryPage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ChatMessage(list.getJSONObject(i)));
		}
		JSONArray shares = json.optJSONArray("ShareItems");
		for (int i = 0; shares != null && i < shares.length(); i++) {
			shareItems.add(new ShareItem2(shares.getJSONObject(i)));
		}
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			timeInfo.pageCount = p.optInt("PageCount", 1);
			timeInfo.lastTime = p.optString("LastTime");
		}
	}

	/** The history's page count and the time of its latest message. */
	public static final class TimeInfo {
		public int pageCount = 1;
		public String lastTime = "";
	}
}
