package unnamed;

import java.io.Serializable;

/**
 * A picture: its address, size and the id of its source. An action form's fields are of this
 * kind too: their key, type (1 text, 2 long text, 3 check boxes, 4 choice, 5 catalog choice, 6
 * photo, 7 file), title, value, whether they must be filled and the form's message for a wrong
 * or empty value, their options (OptionItem) and, for a catalog choice, its catalog.
 */
public final class ImageItem implements Serializable {
	public String url = "";
	public int width;
	public int height;
	public int sourceId;
	public String key = "";
	public int type;
	public String title = "";
	public String value = "";
	public boolean required;
	public String message = "";
	public String catalogId = "";
	public java.util.ArrayList options = new java.util.ArrayList();

	public ImageItem() {
	}

	public ImageItem(org.json.JSONObject json) {
		key = json.optString("Key");
		type = json.optInt("Type");
		title = json.optString("Title");
		value = json.optString("Value");
		required = json.optInt("Required") == 1;
		message = json.optString("Message");
		catalogId = json.optString("CatalogID");
		url = json.optString("ImageUrl");
		sourceId = json.optInt("SourceID");
		org.json.JSONArray list = json.optJSONArray("Options");
		for (int i = 0; list != null && i < list.length(); i++) {
			options.add(new OptionItem(list.optJSONObject(i)));
		}
	}
}
