/*
 * Wraps one SharedPreferences. The getters fall back to an empty string or false, and each put
 * writes at once.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Stored values of one preferences file, read with empty defaults.
 */
public final class LoginPrefs {
	private SharedPreferences prefs;

	public LoginPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit() writes synchronously and blocks the calling thread until the value is stored.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
