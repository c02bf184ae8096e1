package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A goods item shared in a conversation, which a message names by its attachId: its picture,
 * title and price.
 */
public final class ShareItem2 implements Serializable {
	public long id;
	public String imageUrl = "";
	public String title = "";
	public PriceText price;

	public ShareItem2(JSONObject json) {
		id = json.optLong("ID");
		imageUrl = json.optString("ImageUrl");
		title = json.optString("Title");
		price = new PriceText(json.optString("Price"));
	}
}
