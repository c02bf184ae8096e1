package unnamed;

import org.json.JSONObject;

/** A sub-category of a shop's goods. */
public final class CategoryItem {
	public long id;
	public String name;

	public CategoryItem(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
	}
}
