package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a request that only reports its status (an evaluation, an order action).
 */
public final class EvaluationResult {
	public ActionDialogInfo status;

	public EvaluationResult(String text) throws JSONException {
		status = ActionDialogInfo.of(new JSONObject(text));
	}
}
