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
	/** The actions that the status dialog offers (ActionItem), before its retry entry. */
	public ArrayList actions = new ArrayList();
	/** Set when the status dialog offers no retry entry. */
	public boolean noRetry;

	public ActionDialogInfo(JSONObject json) {
		if (json != null) {
			success = json.optInt("Success") == 1;
			message = json.optString("Message");
			noRetry = json.optInt("NoRetry") == 1;
			JSONArray items = json.optJSONArray("Actions");
			for (int i = 0; items != null && i < items.length(); i++) {
				actions.add(new ActionItem(items.optJSONObject(i)));
			}
		}
	}

	/** The status of a whole answer's text. */
	static ActionDialogInfo of(JSONObject answer) {
		return new ActionDialogInfo(answer.optJSONObject("StatusInfo"));
	}
}
