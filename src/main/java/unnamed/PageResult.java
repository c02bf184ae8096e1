package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a page's answer ("StatusInfo"): whether it loaded, the message, the actions that a
 * failed answer offers instead ("Actions") and whether it says that a retry is of no use
 * ("Reload" 1).
 */
public final class PageResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList items = new ArrayList();
	public boolean reloadable;

	public PageResult(JSONObject json) {
		if (json != null) {
			success = json.optInt("Success") == 1;
			message = json.optString("Message");
			JSONArray actions = json.optJSONArray("Actions");
			for (int i = 0; actions != null && i < actions.length(); i++) {
				items.add(new ActionItem(actions.optJSONObject(i)));
			}
			reloadable = json.optInt("Reload") == 1;
		}
	}
}
