package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A server answer read for its status.
 */
public final class PageResult implements Serializable {
	public ActionDialogInfo status;

	public PageResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
	}
}
