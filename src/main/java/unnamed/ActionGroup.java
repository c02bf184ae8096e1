package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of action items, such as one entry of the home menu. A group of more than one item opens
 * its first item with the others as tabs.
 */
public final class ActionGroup implements Serializable {
	public int id;
	public String name = "";
	public String imageUrl = "";
	public String comment = "";
	public ArrayList items = new ArrayList();
	/** The status of the answer the group came in, when it came as one (e.g. a share's result). */
	public ActionDialogInfo info;

	public ActionGroup() {
	}

	/** The group a whole answer's text names, with its status. */
	public ActionGroup(String text) throws JSONException {
		this(new JSONObject(text));
		info = ActionDialogInfo.of(new JSONObject(text));
	}

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		comment = json.optString("Comment");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
