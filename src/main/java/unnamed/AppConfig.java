package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's config from the backend (/content/Index): what the home screen shows (an html page, a
 * module page or the menu of action groups), the footer, the action items that links name, and
 * the settings.
 */
public final class AppConfig {
	public ActionDialogInfo status;
	public String html = "";
	public ModulePageResult modulePage;
	public int menuStyle;
	public ColorReveal colorReveal;
	public ArrayList actionItems = new ArrayList();
	public ArrayList actionGroups = new ArrayList();
	/** The home menu's entries, the same groups as actionGroups. */
	public ArrayList categories;
	public ArrayList footer = new ArrayList();
	public Settings settings;
	public JSONObject notice;
	public StartupAd startupAd;
	public HtmlModeConfig htmlMode;
	public CordovaConfig cordova;

	public AppConfig(String text, Settings settings) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		this.settings = settings;
		JSONObject s = json.optJSONObject("Settings");
		if (s != null) {
			settings.mode = s.optInt("Mode");
			settings.hideAccount = s.optInt("HideAccount") == 1;
			settings.cart = s.optInt("Cart") == 1;
			settings.badge = s.optInt("Badge") == 1;
			menuStyle = s.optInt("MenuStyle");
			html = s.optString("Html");
		}
		if (json.optJSONObject("ModulePage") != null) {
			modulePage = new ModulePageResult(json.optJSONObject("ModulePage"));
		}
		if (json.optJSONObject("ColorReveal") != null) {
			colorReveal = new ColorReveal();
			colorReveal.color = (int) Long.parseLong(json.optJSONObject("ColorReveal").optString("Color", "FF000000"), 16);
			colorReveal.duration = json.optJSONObject("ColorReveal").optLong("Duration", 1000);
		}
		JSONArray items = json.optJSONArray("ActionItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			actionItems.add(new ActionItem(items.getJSONObject(i)));
		}
		JSONArray groups = json.optJSONArray("ActionGroups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			actionGroups.add(new ActionGroup(groups.getJSONObject(i)));
		}
		categories = actionGroups;
		JSONArray footerItems = json.optJSONArray("Footer");
		for (int i = 0; footerItems != null && i < footerItems.length(); i++) {
			footer.add(new ActionItem(footerItems.getJSONObject(i)));
		}
		notice = json.optJSONObject("Notice");
		if (json.optJSONObject("StartupAd") != null) {
			startupAd = new StartupAd(json.optJSONObject("StartupAd"));
		}
		if (json.optJSONObject("HtmlMode") != null) {
			htmlMode = new HtmlModeConfig(json.optJSONObject("HtmlMode"));
		}
		if (json.optJSONObject("Cordova") != null) {
			cordova = new CordovaConfig(json.optJSONObject("Cordova"));
		}
	}

	/** A colour shown over the home screen for a while after it is built. */
	public static final class ColorReveal {
		public int color;
		public long duration;
	}
}
