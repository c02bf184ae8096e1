package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer to a catalog request (/action/Catalog): its status and the options (OptionItem) of
 * the chosen value.
 */
public final class ApiResult {
	public ActionDialogInfo status;
	public ArrayList options = new ArrayList();

	public ApiResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Options");
		for (int i = 0; list != null && i < list.length(); i++) {
			options.add(new OptionItem(list.getJSONObject(i)));
		}
	}
}
