package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One parameter row of a goods: name and value. */
public final class ParamItem implements Serializable {
	public String name;
	public String value;

	public ParamItem(JSONObject json) {
		name = json.optString("Name");
		value = json.optString("Value");
	}
}
