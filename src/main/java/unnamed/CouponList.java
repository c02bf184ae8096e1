package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user's coupons: the answer's status, the address of the list's pages ("ListUrl") and its
 * first page.
 */
public final class CouponList implements Serializable {
	public ActionDialogInfo result;
	public String listUrl;
	public PageResult firstPage;

	public CouponList(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		listUrl = json.optString("ListUrl");
		firstPage = new PageResult(text);
	}
}
