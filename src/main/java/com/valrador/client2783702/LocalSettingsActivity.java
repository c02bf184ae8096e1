/*
 * Builds the notification settings screen in code, stored in a named preferences file. onCreate
 * points the preference manager at that file, fills the interval summaries and the hour names,
 * then adds five preferences: two checkboxes and three lists. Each preference gets its summary
 * from its current value and a change listener that holds both the activity and that preference.
 */
package com.valrador.client2783702;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.shemi.xiaoqingren.zch.R;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings of the background notifications: on or off, vibrate, the hours between which they
 * come, and how often new content is checked. Kept in "com.valrador.client2783702_preferences",
 * where the check service reads them.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * The same name that CheckNewService.PREFS holds; setting it on the preference manager is what
	 * makes this screen write where the service reads.
	 */
	static final String PREFERENCES = "com.valrador.client2783702_preferences";

	/** The check intervals in minutes, and their summaries. */
	public String[] values = {"15", "30", "60"};
	public String[] summaries;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.localsettings);
		// Must run before any preference is added, or the preferences would read and write the
		// default preferences file instead.
		getPreferenceManager().setSharedPreferencesName(PREFERENCES);
		// Parallel to values: for example summaries[1] is the "everyminutes" text formatted with
		// "30".
		summaries = new String[values.length];
		for (int k = 0; k < values.length; k++) {
			summaries[k] = getString(R.string.everyminutes, values[k]);
		}
		// Only hours 0 to 23 are offered, stored as the strings "0".."23" and shown as the number
		// followed by the "oclock" text.
		String[] hours = new String[24];
		String[] hourNames = new String[24];
		for (int h = 0; h < 24; h++) {
			hours[h] = String.valueOf(h);
			hourNames[h] = h + getString(R.string.oclock);
		}

		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notification = new CheckBoxPreference(this);
		notification.setKey("bgnotification");
		notification.setTitle(R.string.bgnotification);
		notification.setDefaultValue(true);
		screen.addPreference(notification);
		// The summary is set only after addPreference, because a preference picks up its stored or
		// default value when it is attached; before that isChecked would not reflect the saved
		// setting.
		notification.setSummary(notification.isChecked() ? R.string.turnon : R.string.turnoff);
		notification.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, notification));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate);
		vibrate.setDefaultValue(false);
		screen.addPreference(vibrate);
		vibrate.setSummary(vibrate.isChecked() ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));

		ListPreference start = hourPreference("starttime", R.string.starttime, "8", hours, hourNames);
		screen.addPreference(start);
		// getValue gives the saved hour or the default "8", so the summary reads, for example, "8"
		// plus the "oclock" text.
		start.setSummary(start.getValue() + getString(R.string.oclock));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

		ListPreference end = hourPreference("endtime", R.string.endtime, "22", hours, hourNames);
		screen.addPreference(end);
		end.setSummary(end.getValue() + getString(R.string.oclock));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.interval);
		interval.setDialogTitle(R.string.interval);
		interval.setEntries(summaries);
		interval.setEntryValues(values);
		interval.setDefaultValue("30");
		screen.addPreference(interval);
		// findIndexOfValue returns -1 for a stored value that is not in the list, say "45"; the
		// summary then falls back to index 1, the "30" entry that matches the default.
		int index = interval.findIndexOfValue(interval.getValue());
		interval.setSummary(summaries[index < 0 ? 1 : index]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
	}

	/**
	 * Only builds the list; the caller adds it to the screen first and sets its summary
	 * afterwards, so that getValue already holds the stored hour.
	 */
	private ListPreference hourPreference(String key, int title, String defaultHour, String[] hours, String[] hourNames) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(hourNames);
		preference.setEntryValues(hours);
		preference.setDefaultValue(defaultHour);
		return preference;
	}
}
