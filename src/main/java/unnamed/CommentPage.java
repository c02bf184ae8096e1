package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a post's comments or forwards ("Items") and, when more follow, the action that
 * loads them ("More": its Url).
 */
public final class CommentPage implements Serializable {
	public ArrayList items = new ArrayList();
	/** null when this is the last page. */
	public ActionItem more;

	public CommentPage(JSONObject json) {
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new Comment(list.optJSONObject(i)));
		}
		JSONObject m = json.optJSONObject("More");
		more = m != null ? new ActionItem(m) : null;
	}
}
