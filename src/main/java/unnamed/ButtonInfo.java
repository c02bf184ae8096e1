package unnamed;

import org.json.JSONObject;

/**
 * A button of a person's detail page (follow, chat): its text, whether it is active, the address
 * its request goes to ("Url", the follow button) and the action it opens ("Action", the chat).
 */
public final class ButtonInfo {
	public String text;
	public boolean active;
	public String url;
	public ActionItem action;

	public ButtonInfo(JSONObject json) {
		text = json.optString("Text");
		active = json.optInt("Active") == 1;
		url = json.optString("Url");
		JSONObject a = json.optJSONObject("Action");
		if (a != null) {
			action = new ActionItem(a);
		}
	}
}
