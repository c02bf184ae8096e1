package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page from the backend: its status, background, an html page or its modules, one under
 * another.
 */
public final class ModulePageResult implements Serializable {
	public ActionDialogInfo status;
	public int backgroundColor;
	public String backgroundImage;
	public String html = "";
	public ArrayList modules = new ArrayList();

	public ModulePageResult(JSONObject json) {
		status = ActionDialogInfo.of(json);
		backgroundColor = json.optInt("BackgroundColor");
		backgroundImage = json.optString("BackgroundImage");
		html = json.optString("Html");
		JSONArray array = json.optJSONArray("Modules");
		for (int i = 0; array != null && i < array.length(); i++) {
			modules.add(new AnimationHolder(array.optJSONObject(i)));
		}
	}
}
