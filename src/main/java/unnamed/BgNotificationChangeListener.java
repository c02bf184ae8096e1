/*
 * Reacts to the background-notification checkbox by starting or stopping the polling service
 * chosen by the PushType string resource, then updating the checkbox summary and saving the flag
 * under "bgnotification". The "http" type drives CheckNewService and the "socket" type drives
 * TuisongService. Any other PushType starts or stops no service, but it still updates the summary
 * and the stored flag. Returning true also lets the preference framework keep the new checked
 * state.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.CheckNewService;
import com.valrador.client2783702.LocalSettingsActivity;

/**
 * 后台消息通知改变监听接口
 * 
 *
 */
public final class BgNotificationChangeListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BgNotificationChangeListener(
            LocalSettingsActivity localSettingsActivity,
            CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference,
            Object newValue) {

        // Mode 0 is private mode. The interval, start-time and end-time listeners write to the
        // same preferences file name.
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                "com.valrador.client2783702_preferences", 0).edit();

        // newValue is the checkbox's proposed state boxed as a Boolean, so the cast throws
        // ClassCastException for any other type.
        if (((Boolean) newValue).booleanValue() == true) {
            if (activity.getString(R.string.PushType).equals("http")) {
                activity.startService(new Intent(activity,
                        CheckNewService.class));
            }

            if (activity.getString(R.string.PushType).equals("socket")) {
                activity.startService(new Intent(activity,
                        TuisongService.class));
            }

            this.preference.setSummary(activity.getString(R.string.turnon));
            editor.putBoolean("bgnotification", true);
            // commit writes the change synchronously on the calling thread before the summary
            // change is returned to the framework.
            editor.commit();
        } else {
            if (activity.getString(R.string.PushType).equals("http")) {
                activity.stopService(new Intent(activity,
                        CheckNewService.class));
            }

            if (activity.getString(R.string.PushType).equals("socket")) {
                activity.stopService(new Intent(activity,
                        TuisongService.class));
            }

            this.preference.setSummary(activity.getString(R.string.turnoff));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }
}
