package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to drawing a coupon by its code (WsDrawCoupon): the coupon drawn ("Coupon"). */
public final class CouponDrawResponse {
	public ActionDialogInfo status;
	public CouponItem coupon;

	public CouponDrawResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONObject c = json.optJSONObject("Coupon");
		coupon = c == null ? null : new CouponItem(c);
	}
}
