package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of an article (category) list: a tap lists its children; its actions show as the row's
 * button.
 */
public class ArticleItem implements Serializable {
	public int id;
	public int type;
	public String title = "";
	public String iconUrl = "";
	public ArrayList actions = new ArrayList();

	public ArticleItem(JSONObject json) {
		id = json.optInt("ID");
		type = json.optInt("Type");
		title = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
