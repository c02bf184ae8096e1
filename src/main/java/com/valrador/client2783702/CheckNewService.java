package com.valrador.client2783702;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import com.shemi.xiaoqingren.zch.R;

import java.util.Calendar;

import unnamed.CheckNewServiceBinder;
import unnamed.ImageUtils;

/**
 * The "http" push: while it runs, an alarm fires CheckAlarmReceiver every interval, which asks the
 * backend for new content (NewContentCheckThread) and notifies about it. StartupTask starts it;
 * the settings screen stops it (notifications off) or restarts it (new interval).
 *
 * The settings it honours live in "com.valrador.client2783702_preferences", written by the
 * settings listeners: "bgnotification" (boolean, default on), "interval" (minutes, as a string),
 * "starttime" / "endtime" (hours "0".."24", as strings: checks run only from the start hour up to
 * the end hour; a start after the end wraps past midnight) and "vibrate" (boolean, read by
 * NewContentCheckThread).
 */
public class CheckNewService extends Service {

	public static final String PREFS = "com.valrador.client2783702_preferences";
	/** Minutes between checks when no interval has been chosen. */
	public static final int DEFAULT_INTERVAL_MINUTES = 30;

	private static final String TAG = "CheckNewService";
	private static final String CHANNEL = "new_content";
	private static final String CHANNEL_VIBRATE = "new_content_vibrate";

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (!prefs.getBoolean("bgnotification", true)) {
			// Notifications are off: nothing to check for.
			ImageUtils.log(TAG, "bgnotification off, stopping");
			alarms.cancel(alarmIntent(this));
			stopSelf();
			return START_NOT_STICKY;
		}
		long interval = intervalMinutes(prefs) * 60L * 1000L;
		// Replaces any alarm set before, so a restart takes the new interval.
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval,
				interval, alarmIntent(this));
		ImageUtils.log(TAG, "checking every " + interval + " ms");
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(this));
		ImageUtils.log(TAG, "stopped");
		super.onDestroy();
	}

	/** The broadcast that the check alarm sends. */
	private static PendingIntent alarmIntent(Context context) {
		return PendingIntent.getBroadcast(context, 0, new Intent(context, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** The chosen interval in minutes; the default when unset or not a positive number. */
	static int intervalMinutes(SharedPreferences prefs) {
		try {
			int minutes = Integer.parseInt(prefs.getString("interval", "").trim());
			if (minutes > 0) {
				return minutes;
			}
		} catch (NumberFormatException e) {
			// not chosen yet
		}
		return DEFAULT_INTERVAL_MINUTES;
	}

	/**
	 * Whether now lies in the hours when notices may come: from "starttime" up to (not including)
	 * "endtime". Unset, or the same hour twice, means all day.
	 */
	static boolean inNotifyHours(SharedPreferences prefs) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int start = hourOf(prefs.getString("starttime", "0"), 0);
		int end = hourOf(prefs.getString("endtime", "24"), 24);
		if (start == end || (start == 0 && end == 24)) {
			return true;
		}
		if (start < end) {
			return hour >= start && hour < end;
		}
		return hour >= start || hour < end;
	}

	private static int hourOf(String value, int fallback) {
		try {
			int hour = Integer.parseInt(value.trim());
			return hour >= 0 && hour <= 24 ? hour : fallback;
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/**
	 * A builder for a new-content notice. From Android 8 the vibrate setting is the channel's, so
	 * there is one channel that vibrates and one that doesn't.
	 */
	public static Notification.Builder newNotificationBuilder(Context context, boolean vibrate) {
		if (Build.VERSION.SDK_INT < 26) {
			return new Notification.Builder(context);
		}
		String id = vibrate ? CHANNEL_VIBRATE : CHANNEL;
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager.getNotificationChannel(id) == null) {
			NotificationChannel channel = new NotificationChannel(id, context.getString(
					vibrate ? R.string.channel_new_content_vibrate : R.string.channel_new_content),
					NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableVibration(vibrate);
			if (!vibrate) {
				channel.setVibrationPattern(null);
			}
			manager.createNotificationChannel(channel);
		}
		return new Notification.Builder(context, id);
	}
}
