package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The app's config for HTML mode ("HtmlMode"): the whole app is one web page at url, with a
 * toolbar (back, forward, menu, refresh) when toolbarEnabled.
 */
public final class HtmlModeConfig implements Serializable {
	public String url = "";
	public boolean toolbarEnabled;
	/** A touch on the page brings back the folded floating buttons. */
	public boolean autoShowButtons;
	/** The title bar keeps the app's name instead of the page's title. */
	public boolean fixedTitle;

	public HtmlModeConfig(JSONObject json) {
		url = json.optString("Url");
		toolbarEnabled = json.optInt("Toolbar") == 1;
		autoShowButtons = json.optInt("AutoShowButtons") == 1;
		fixedTitle = json.optInt("FixedTitle") == 1;
	}
}
