package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An action form (/action/Form): its status, title, layout (0: its fields and buttons; else a
 * message with its buttons, as an answer to a sent form), message, fields (ImageItem) and
 * buttons (ActionItem, whose Code is sent with the form).
 */
public final class ActionForm {
	public PageResult result;
	public String title = "";
	public int layoutType;
	public String message = "";
	public ArrayList items = new ArrayList();
	public ArrayList buttons = new ArrayList();

	public ActionForm(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new PageResult(text);
		title = json.optString("Title");
		layoutType = json.optInt("LayoutType");
		message = json.optString("Message");
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ImageItem(list.getJSONObject(i)));
		}
		list = json.optJSONArray("Buttons");
		for (int i = 0; list != null && i < list.length(); i++) {
			buttons.add(new ActionItem(list.getJSONObject(i)));
		}
	}
}
