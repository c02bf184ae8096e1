package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The status part ("StatusInfo") of a server answer: whether the request succeeded and the message
 * to show.
 */
public final class ActionDialogInfo implements Serializable {
	public boolean success;
	public String message = "";

	public ActionDialogInfo(JSONObject json) {
		if (json != null) {
			success = json.optInt("Success") == 1;
			message = json.optString("Message");
		}
	}

	/** The status of a whole answer's text. */
	static ActionDialogInfo of(JSONObject answer) {
		return new ActionDialogInfo(answer.optJSONObject("StatusInfo"));
	}
}
