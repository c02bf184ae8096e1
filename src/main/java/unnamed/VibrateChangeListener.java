/*
 * Handles the vibrate checkbox. It switches the summary between the turnon and turnoff strings and
 * puts the boolean under "vibrate" in a preferences editor. Returning true lets the framework keep
 * the new checked state.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.LocalSettingsActivity;

/**
 * 消息震动改变监听
 * 
 *
 */
public final class VibrateChangeListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateChangeListener(LocalSettingsActivity localSettingsActivity,
            CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {

        // The value arrives boxed as a Boolean; true selects the turnon string and false selects
        // turnoff.
        this.preference
                .setSummary(((Boolean) newValue).booleanValue() ? activity
                        .getString(R.string.turnon) : activity
                        .getString(R.string.turnoff));

        activity
                .getSharedPreferences("com.valrador.client2783702_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("vibrate", (Boolean) newValue);

        return true;
    }
}
