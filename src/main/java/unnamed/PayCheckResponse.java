package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a pay check (WsOrderPayCheck): whether the orders are paid ("Paid" 1). */
public final class PayCheckResponse {
	public ActionDialogInfo result;
	public boolean paid;

	public PayCheckResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		paid = json.optInt("Paid") == 1;
	}
}
