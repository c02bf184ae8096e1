package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to submitting an order: whether it must still be paid, the new trade (TID; TIDs lists
 * all trades of a cart order, comma-separated) and the payment types offered (PayTypeList, as
 * sent).
 */
public final class OrderSubmitResult {
	public ActionDialogInfo status;
	public boolean needPay;
	public long tradeId;
	public String tradeIds;
	public String payTypes;

	public OrderSubmitResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		needPay = json.optInt("NeedPay") == 1;
		tradeId = json.optLong("TID");
		tradeIds = json.optString("TIDs", String.valueOf(tradeId));
		JSONArray types = json.optJSONArray("PayTypeList");
		payTypes = types == null ? "[]" : types.toString();
	}
}
