package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status part ("StatusInfo") of a server answer: whether the request succeeded and the message
 * to show.
 */
public final class ActionDialogInfo implements Serializable {
	public boolean success;
	public String message = "";
	/** A list page's info: its page, page count and actions (refresh is offered unless hideRefresh). */
	public int currentPage = 1;
	public int pageCount = 1;
	public ArrayList actions = new ArrayList();
	public boolean hideRefresh;

	public ActionDialogInfo(JSONObject json) {
		if (json != null) {
			success = json.optInt("Success") == 1;
			message = json.optString("Message");
			currentPage = json.optInt("CurrentPage", 1);
			pageCount = json.optInt("PageCount", 1);
			hideRefresh = json.optInt("HideRefresh") == 1;
			JSONArray list = json.optJSONArray("Actions");
			for (int i = 0; list != null && i < list.length(); i++) {
				actions.add(new ActionItem(list.optJSONObject(i)));
			}
		}
	}

	/** The status of a whole answer's text. */
	static ActionDialogInfo of(JSONObject answer) {
		return new ActionDialogInfo(answer.optJSONObject("StatusInfo"));
	}
}
