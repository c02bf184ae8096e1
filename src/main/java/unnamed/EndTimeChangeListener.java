/*
 * Handles a change to the end-hour list preference. It shows the chosen value followed by the
 * oclock string as the summary, and stores the raw value as a string under "endtime". Returning
 * true lets the framework keep the value as well.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.LocalSettingsActivity;

/**
 * 后台通知结束时间监听接口
 * 
 *
 */
public final class EndTimeChangeListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimeChangeListener(LocalSettingsActivity localSettingsActivity,
            ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {

        // The new value arrives as the selected entry value and is cast to String. For example,
        // "22" becomes a summary of "22" followed by the oclock text.
        this.preference.setSummary((String) newValue
                + activity.getString(R.string.oclock));
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                "com.valrador.client2783702_preferences", 0).edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();
        return true;
    }
}
