package unnamed;

import android.content.SharedPreferences;

/**
 * The app's settings: those the backend's config gives, and values the app keeps itself.
 */
public final class Settings {
	public int mode;
	public boolean hideAccount;
	public boolean cart;
	public boolean badge;
	private SharedPreferences prefs;

	public Settings(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String get(String key) {
		return prefs.getString(key, "");
	}
}
