package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to the update check. Its status succeeds only when a newer version is offered.
 */
public final class UpdateResponse {
	public ActionDialogInfo info;
	public String newVersion;
	public String updateInfo;
	public String downloadUrl;

	public UpdateResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		info = ActionDialogInfo.of(json);
		newVersion = json.optString("NewVersion");
		updateInfo = json.optString("UpdateInfo");
		downloadUrl = json.optString("DownloadUrl");
	}
}
