package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A piece of a post's text ("Text"); a link or a mention carries the action it opens ("Action").
 */
public final class RichTextSegment implements Serializable {
	public String text;
	/** null for plain text. */
	public ActionItem action;

	public RichTextSegment(JSONObject json) {
		text = json.optString("Text");
		JSONObject a = json.optJSONObject("Action");
		action = a != null ? new ActionItem(a) : null;
	}
}
