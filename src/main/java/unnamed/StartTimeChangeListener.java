/*
 * Handles a change to the start-hour list preference. It shows the chosen value followed by the
 * oclock string as the summary, and stores the raw value as a string under "starttime". Returning
 * true lets the framework keep the value as well.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.LocalSettingsActivity;

/**
 * 后台通知开始时间监听接口
 * 
 *
 */
public final class StartTimeChangeListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeChangeListener(LocalSettingsActivity localSettingsActivity,
            ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {

        // The new value is the selected entry value cast to String. For example, "8" becomes a
        // summary of "8" followed by the oclock text.
        this.preference.setSummary((String) newValue
                + activity.getString(R.string.oclock));
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                "com.valrador.client2783702_preferences", 0).edit();
        editor.putString("starttime", (String) newValue);
        editor.commit();
        return true;
    }
}
