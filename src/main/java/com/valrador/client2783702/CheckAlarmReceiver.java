package com.valrador.client2783702;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.ImageUtils;
import unnamed.NewContentCheckThread;

/**
 * Fired by CheckNewService's alarm: when notifications are on and it is within the notice hours,
 * checks the backend for new content (NewContentCheckThread), which notifies about it; the
 * notice opens AlarmAlert.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {

	/** New items counted by the checks since AlarmAlert last showed them. */
	public static int pendingCount;

	/** The manager that NewContentCheckThread posts its notice to. */
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		Context app = context.getApplicationContext();
		SharedPreferences prefs = app.getSharedPreferences(CheckNewService.PREFS, Context.MODE_PRIVATE);
		if (!prefs.getBoolean("bgnotification", true)) {
			ImageUtils.log("CheckNewService", "bgnotification off, no check");
			return;
		}
		if (!CheckNewService.inNotifyHours(prefs)) {
			// Outside the notice hours: the content stays new for a later check.
			ImageUtils.log("CheckNewService", "outside the notice hours, no check");
			return;
		}
		notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, app).start();
	}
}
