package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses (/weshop/user/WsReceiverList): a list of {@link ReceiverInfo},
 * the default one first as the server sends them.
 */
public final class AddressResponse implements Serializable {
	public ActionDialogInfo status;
	public ArrayList receivers = new ArrayList();

	public AddressResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONArray list = json.optJSONArray("Receivers");
		for (int i = 0; list != null && i < list.length(); i++) {
			receivers.add(new ReceiverInfo(list.getJSONObject(i)));
		}
	}
}
