package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The places under one place of the city list (/weshop/user/WsCityList): {@link CityItem}s, and
 * whether there are any.
 */
public final class CityListResult implements Serializable {
	public ActionDialogInfo status;
	public ArrayList cities = new ArrayList();
	public boolean hasCities;

	public CityListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Cities");
		for (int i = 0; list != null && i < list.length(); i++) {
			cities.add(new CityItem(list.getJSONObject(i)));
		}
		hasCities = cities.size() > 0;
	}
}
