package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver (delivery address): name, phone, address and the area code that the freight depends
 * on. Travels between screens as the extra "ReceiverInfo".
 */
public final class ReceiverInfo implements Serializable {
	public int receiverId;
	public String name = "";
	public String phone = "";
	public String address = "";
	public int areaCode;

	public ReceiverInfo(JSONObject json) {
		if (json != null) {
			receiverId = json.optInt("ID");
			name = json.optString("Name");
			phone = json.optString("Phone");
			address = json.optString("Address");
			areaCode = json.optInt("AreaCode");
		}
	}
}
