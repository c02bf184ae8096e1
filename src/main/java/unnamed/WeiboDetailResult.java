package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The answer of /weibo/WeiboDetail: its status and the post's detail.
 */
public final class WeiboDetailResult implements Serializable {
	public ActionDialogInfo result;
	public Data data = new Data();

	public WeiboDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = ActionDialogInfo.of(json);
		data.detail = new DetailInfo(json);
	}

	/** What the answer holds. */
	public static final class Data implements Serializable {
		public DetailInfo detail;
	}
}
