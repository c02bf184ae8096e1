package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's order counts (/weshop/order/wsordernumber) for the five order filters of the user
 * info page: shipped, received, evaluated, cancelled and refunded orders.
 */
public final class BadgeCounts {
	public ActionDialogInfo status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public BadgeCounts(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		firstCount = json.optInt("ShippedCount");
		secondCount = json.optInt("ReceivedCount");
		thirdCount = json.optInt("EvaluatedCount");
		fourthCount = json.optInt("CancelledCount");
		fifthCount = json.optInt("RefundedCount");
	}
}
