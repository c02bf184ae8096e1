package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A picture wall's answer: its status and its pictures ("Pictures" [{Url, Width, Height}]).
 */
public final class PictureWallData {
	public ActionDialogInfo status;
	public ArrayList items = new ArrayList();

	public PictureWallData(String text) throws org.json.JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray pictures = json.optJSONArray("Pictures");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			JSONObject p = pictures.getJSONObject(i);
			ImageItem item = new ImageItem();
			item.url = p.optString("Url");
			item.width = p.optInt("Width");
			item.height = p.optInt("Height");
			items.add(item);
		}
	}
}
