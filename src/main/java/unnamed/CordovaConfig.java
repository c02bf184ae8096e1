package unnamed;

import org.json.JSONObject;

/**
 * The app's config for a Cordova home page ("Cordova"): the start page in the app's assets
 * (www/), the window's mode and how long the splash stays.
 */
public final class CordovaConfig {
	public boolean fullscreen;
	public boolean landscape;
	public boolean portrait;
	public int splashTime;
	public String startPage = "index.html";

	public CordovaConfig(JSONObject json) {
		fullscreen = json.optInt("Fullscreen") == 1;
		landscape = json.optInt("Landscape") == 1;
		portrait = json.optInt("Portrait") == 1;
		splashTime = json.optInt("SplashTime");
		startPage = json.optString("StartPage", startPage);
	}
}
