package unnamed;

import android.os.Bundle;

/**
 * What an action form sends next: the form's address, the code of the button (0 to load the
 * form), the typed values as a query and the values as a bundle.
 */
public final class ActionRequest {
	public String url;
	public int code;
	public String params;
	public Bundle extras;

	public ActionRequest(String url, int code, String params, Bundle extras) {
		this.url = url;
		this.code = code;
		this.params = params;
		this.extras = extras;
	}
}
