package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a payment request (WsOrderPay, PayGet): the order as the chosen channel takes it
 * ("Data": the wallet's order string, UnionPay's transaction number, the web payment's address or
 * umspay's "|"-separated order) and the server's signature key for the wallet's answer ("Sign").
 */
public final class PayResponse {
	public ActionDialogInfo status;
	public String data;
	public String sign;

	public PayResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		data = json.optString("Data", null);
		sign = json.optString("Sign");
	}
}
