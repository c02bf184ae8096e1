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
	/** A list page's info: its page and page count. */
	public int currentPage = 1;
	public int pageCount = 1;
	/** Actions a failed answer offers ("Actions"), and whether it says the page reloads by itself. */
	public ArrayList items = new ArrayList();
	public boolean reloadable;

	public ActionDialogInfo(JSONObject json) {
		if (json != null) {
			success = json.optInt("Success") == 1;
			message = json.optString("Message");
			currentPage = json.optInt("CurrentPage", 1);
			pageCount = json.optInt("PageCount", 1);
			JSONArray actions = json.optJSONArray("Actions");
			for (int i = 0; actions != null && i < actions.length(); i++) {
				items.add(new ActionItem(actions.optJSONObject(i)));
			}
			reloadable = json.optInt("Reload") == 1;
		}
	}

	/** A failed answer's dialog choices: its actions' titles, then last (retry or refresh) unless the page reloads by itself. */
	public CharSequence[] choices(String last) {
		CharSequence[] choices = new CharSequence[items.size() + (reloadable ? 0 : 1)];
		for (int i = 0; i < items.size(); i++) {
			choices[i] = ((ActionItem) items.get(i)).title;
		}
		if (!reloadable) {
			choices[items.size()] = last;
		}
		return choices;
	}

	/** The status of a whole answer's text. */
	static ActionDialogInfo of(JSONObject answer) {
		return new ActionDialogInfo(answer.optJSONObject("StatusInfo"));
	}
}
