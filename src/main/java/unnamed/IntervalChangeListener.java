/*
 * Handles the polling-interval list preference. It finds the chosen value among the activity's
 * values, shows the matching summary, stores the value under "interval" and, for the http push
 * type, restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.CheckNewService;
import com.valrador.client2783702.LocalSettingsActivity;

/**
 * 后台通知时间间隔监听接口
 * 
 *
 */
public final class IntervalChangeListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalChangeListener(LocalSettingsActivity activity,
            ListPreference listPreference) {
        this.activity = activity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {

        int index;

        // values and summaries are used as parallel arrays, and only their first three entries are
        // searched. For example, if newValue equals values[1], the loop stops at 1 and
        // summaries[1] becomes the summary.
        for (index = 0; index < 3; ++index) {
            if (activity.values[index].equals(newValue)) {
                break;
            }
        }

        this.preference.setSummary(activity.summaries[index]);

        SharedPreferences.Editor editor = activity
                .getSharedPreferences("com.valrador.client2783702_preferences", Context.MODE_PRIVATE).edit();

        editor.putString("interval", (String) newValue);
        editor.commit();

        // Stopping and then starting CheckNewService makes it run again after the new interval is
        // saved. The socket service is not touched.
        if (activity.getString(R.string.PushType).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }

        return true;
    }
}
