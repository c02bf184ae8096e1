package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The price of a goods item for a count and receiver (/weshop/order/WsOrderCalcPrice): the
 * discount that applies and the freight.
 */
public final class PriceCalcResult {
	public ActionDialogInfo result;
	public Discount discount = new Discount();
	public Freight freight;

	public PriceCalcResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		JSONObject d = json.optJSONObject("Discount");
		if (d != null) {
			discount.count = d.optInt("Count");
			discount.amount = new PriceText(d.optString("Amount"));
		}
		JSONObject f = json.optJSONObject("Freight");
		if (f != null) {
			freight = new Freight();
			freight.amount = new PriceText(f.optString("Amount"));
		}
	}

	public static final class Discount {
		public int count;
		public PriceText amount;
	}

	public static final class Freight {
		public PriceText amount;
	}
}
