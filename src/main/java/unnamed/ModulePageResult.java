package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A module page from the backend: its background and status.
 */
public final class ModulePageResult implements Serializable {
	public ActionDialogInfo status;
	public int backgroundColor;
	public String backgroundImage;

	public ModulePageResult(JSONObject json) {
		status = ActionDialogInfo.of(json);
		backgroundColor = json.optInt("BackgroundColor");
		backgroundImage = json.optString("BackgroundImage");
	}
}
