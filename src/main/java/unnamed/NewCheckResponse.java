package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to /content/NewCheck: how much content is newer than the LastID the app sent, the
 * newest ID, and the text and target of the newest item.
 */
public final class NewCheckResponse {
	public ActionDialogInfo result;
	/** The newest content's ID; "0" when there is none. */
	public String lastId;
	public int newCount;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public NewCheckResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		lastId = json.optString("LastID", "0");
		newCount = json.optInt("NewCount");
		content = json.optString("Content");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
	}
}
