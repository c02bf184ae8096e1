package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubs.BackendStandIn;
import unnamed.RequestUrlBuilder;

/** The new-content check: the service's alarm, the check and its notice, and the settings. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private BackendStandIn server;
	private Application app;

	@Before
	public void setUp() {
		server = StartTest.standIn();
		app = RuntimeEnvironment.getApplication();
		RequestUrlBuilder.encryptUserInfo = server.addUser();
	}

	/**
	 * Creates the service and delivers one start command, then reads the alarm it scheduled; this
	 * is null when no alarm was set.
	 */
	private ShadowAlarmManager.ScheduledAlarm startService() {
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	private Notification fireAlarm() throws Exception {
		final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The receiver is called directly rather than through the alarm; the check completes
		// asynchronously, so the helper waits for any notification and then returns the one with
		// id 1.
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
		StartTest.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
		return shadowOf(manager).getNotification(1);
	}

	@Test
	public void serviceChecksAtTheIntervalAndNotifiesNewContent() throws Exception {
		ShadowAlarmManager.ScheduledAlarm alarm = startService();
		// With no interval setting, the alarm repeats every DEFAULT_INTERVAL_MINUTES converted to
		// milliseconds.
		assertEquals(CheckNewService.DEFAULT_INTERVAL_MINUTES * 60000L, alarm.interval);
		server.publishContent("Winter sale starts", 3, 7);
		Notification notice = fireAlarm();
		assertEquals("Winter sale starts", shadowOf(notice).getContentText().toString());
		// The notice's pending intent opens AlarmAlert with the content id given to
		// publishContent, 7.
		Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		assertEquals(7, tap.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void alarmAlertOpensTheAppOrCloses() throws Exception {
		Intent tap = new Intent(app, AlarmAlert.class).putExtra("NewContent", "New arrivals").putExtra("ZhuiType", 10).putExtra("ZhuiID", 17);
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("New arrivals", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the work posted by the positive button, the start and the
		// finish, runs before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), open.getComponent().getClassName());
		assertTrue(alert.isFinishing());
		// the app starts and opens the notice's content: article 17
		main home = Robolectric.buildActivity(main.class, open).setup().get();
		// Given the alert's intent, the home activity starts the content screen itself; the test
		// waits until that start has been recorded before taking it.
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity content = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		android.webkit.WebView page = content.findViewById(com.shemi.xiaoqingren.zch.R.id.contentwebview);
		// The article arrives as loaded data, so the test waits until its HTML holds the published
		// text.
		StartTest.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
				&& shadowOf(page).getLastLoadDataWithBaseURL().data.contains("This week's deals."));
	}

	@Test
	public void settingsChangeTheIntervalOrStopTheChecks() throws Exception {
		// The interval is stored as a string of minutes: "60" yields 60 × 60000 = 3,600,000 ms.
		app.getSharedPreferences(CheckNewService.PREFS, 0).edit().putString("interval", "60").commit();
		assertEquals(60 * 60000L, startService().interval);

		// A window from the next hour to the one after excludes the current hour, and with it set
		// the receiver makes no NewCheck request. The modulo keeps the hours in 0 to 23; at hour
		// 23 it gives 0 and 1.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		app.getSharedPreferences(CheckNewService.PREFS, 0).edit()
				.putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 2) % 24).commit();
		server.publishContent("Quiet", 3, 1);
		new CheckAlarmReceiver().onReceive(app, new Intent());
		Thread.sleep(300);
		assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("/content/NewCheck")));

		// With bgnotification off, starting the service schedules no alarm at all.
		app.getSharedPreferences(CheckNewService.PREFS, 0).edit().putBoolean("bgnotification", false).commit();
		assertNull(startService());
	}
}
