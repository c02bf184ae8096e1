package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a picture upload: the stored picture's ID and address.
 */
public final class UploadResult {
	public ActionDialogInfo status;
	public long picId;
	public String url;

	public UploadResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		picId = json.optLong("PicID");
		url = json.optString("PicUrl");
	}
}
