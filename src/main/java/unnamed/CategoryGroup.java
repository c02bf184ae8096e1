package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A shop's goods category with its sub-categories ("Children"); one without children is picked
 * itself.
 */
public final class CategoryGroup {
	public long id;
	public String name;
	public ArrayList children = new ArrayList();

	public CategoryGroup(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
		JSONArray list = json.optJSONArray("Children");
		for (int i = 0; list != null && i < list.length(); i++) {
			children.add(new CategoryItem(list.optJSONObject(i)));
		}
	}
}
