/*
 * Starts the app's main activity with Robolectric and checks start-up: the home menu and footer
 * from config, registration and the login check, the update offer, push start-up and the exit
 * prompt. Its static helpers are shared with the other test classes. standIn resets the server and
 * the app's static login state and is called from every class's setUp. waitFor polls a condition
 * while running the main looper. startHome, openFromMenu and openShopLink reach screens by the
 * taps a user makes, building each recorded intent into a real activity.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;
import unnamed.StartupTask;

/** The app's start, run from main against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Read by the tests that check what the app asked, through lastQuery.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = standIn();
	}

	/**
	 * The backend stand-in, emptied, for an app that starts afresh: no login, and a signed install
	 * as on a device (the requests carry the app's signature).
	 */
	static BackendStandIn standIn() {
		// start is called with the same port for every test, and reset drops what the previous
		// test left.
		BackendStandIn server = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
		server.reset();
		// the installed version is the newest, so that no update offer comes between a test and its screen
		server.setLatestVersion("1.0");
		// These are static fields that outlive the activities, so without clearing they would
		// carry one test's login into the next.
		RequestUrlBuilder.encryptUserInfo = "";
		MyApplication.loginHandled = false;
		MyApplication.isLoggedIn = false;
		MyApplication.loginUserName = null;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0a0b") };
		// Sends the app's log lines to the test output.
		org.robolectric.shadows.ShadowLog.stream = System.out;
		return server;
	}

	/** Runs the main looper until done says so, for at most ten seconds. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// The ten-second deadline counts from the first call; the condition is checked before each
		// looper run, so one that already holds returns at once without running the looper.
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// idle runs the tasks posted to the main looper so far, and the 20 ms sleep lets other
			// threads post more before the next check.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static main startHome() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// A visible footer list shows that start-up has passed the splash and built the home
		// screen.
		waitFor(() -> activity.findViewById(R.id.footerList).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** The screen of tab tab of the home menu's group group, reached by taps from the start. */
	static BaseActivity openFromMenu(int group, int tab) throws Exception {
		main home = startHome();
		GridView menu = home.findViewById(R.id.menugrid);
		// Passes the view of entry group, with group as both position and id, as a tap on that
		// cell would.
		menu.performItemClick(menu.getAdapter().getView(group, null, menu), group, group);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Robolectric only records started intents, so the next screen is built here from the
		// intent home started.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The first tab shows on opening, so only a later tab needs a click.
		if (tab > 0) {
			((android.widget.LinearLayout) screen.findViewById(R.id.tabs)).getChildAt(tab).performClick();
		}
		return screen;
	}

	/** The screen that the Shop article's link "action:N" opens, reached as the app reaches it: home, footer, the article. */
	static BaseActivity openShopLink(int link) throws Exception {
		main home = startHome();
		GridView footer = home.findViewById(R.id.footergrid);
		// Footer entry 1 is the Shop article.
		footer.getAdapter().getView(1, null, footer).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		android.webkit.WebView page = shop.findViewById(R.id.contentwebview);
		// The article must be loaded before its link is followed.
		waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		// Handing action:N to the web view client's shouldOverrideUrlLoading is what a tap on that
		// link does.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "action:" + link);
		waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
	}

	@Test
	public void startShowsHomeMenuAndFooterFromConfig() throws Exception {
		main activity = startHome();
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
		GridView menu = activity.findViewById(R.id.menugrid);
		// Config gives seven menu entries and four footer entries.
		assertEquals(7, menu.getAdapter().getCount());
		GridView footer = activity.findViewById(R.id.footergrid);
		assertEquals(4, footer.getAdapter().getCount());
		View first = footer.getAdapter().getView(0, null, footer);
		assertEquals("Home", ((TextView) first.findViewById(R.id.ItemText)).getText().toString());
		View last = footer.getAdapter().getView(3, null, footer);
		assertEquals(activity.getString(R.string.option), ((TextView) last.findViewById(R.id.ItemText)).getText().toString());
	}

	@Test
	public void footerItemOpensItsScreenInBaseActivity() throws Exception {
		main activity = startHome();
		GridView footer = activity.findViewById(R.id.footergrid);
		footer.getAdapter().getView(1, null, footer).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		ActionItem item = (ActionItem) opened.getSerializableExtra("ActionItem");
		assertEquals("Shop", item.title);

		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		assertEquals("Shop", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		// Shop is an article (type 10)
		android.webkit.WebView page = screen.findViewById(R.id.contentwebview);
		waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
				&& shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Welcome to our shop."));

		// a menu entry of several items opens its first one, with the others as tabs
		GridView menu = activity.findViewById(R.id.menugrid);
		// Menu entry 1 groups several items; the click works with no view passed.
		menu.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity group = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		android.widget.LinearLayout tabs = group.findViewById(R.id.tabs);
		assertTrue(tabs.getChildCount() > 1);
		tabs.getChildAt(1).performClick();
		// Tapping a tab sets the title to that tab's text.
		assertEquals(((TextView) tabs.getChildAt(1)).getText(), ((TextView) group.findViewById(R.id.title)).getText());
		// the tab shows its own article, not the first tab's
		android.webkit.WebView deals = group.findViewById(R.id.contentwebview);
		waitFor(() -> shadowOf(deals).getLastLoadDataWithBaseURL() != null
				&& shadowOf(deals).getLastLoadDataWithBaseURL().data.contains("This week's deals."));
		// the articles' loads end within this test: their progress dialogs close
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
	}

	@Test
	public void firstStartRegistersAndChecksTheLogin() throws Exception {
		startHome();
		android.content.SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		// A non-empty loginstr in the login preferences shows that first start registered and
		// stored the result.
		assertFalse(login.getString("loginstr", "").equals(""));
		// The login check answers later and sets loginUserName, so the test waits for it.
		waitFor(() -> MyApplication.loginUserName != null);
		assertEquals(login.getString("username", ""), MyApplication.loginUserName);
		assertEquals(login.getString("loginstr", ""), server.lastQuery("/weshop/login/WsUserLoginCheck.json").get("EncryptUserInfo"));
	}

	@Test
	public void refusedRegistrationShowsItsError() throws Exception {
		server.setRegistrationOpen(false);
		// With registration refused, the test waits for the error dialog rather than for the
		// footer that startHome needs.
		Robolectric.buildActivity(main.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Registration is closed", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void newerVersionIsOfferedAndSameVersionIsNot() throws Exception {
		server.setLatestVersion("1.0");
		startHome();
		// With the same version, the update check is awaited and the looper run once more so its
		// answer is handled; still no dialog shows.
		waitFor(() -> server.lastQuery("/utility/Update.json") != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());

		// Against a newer version, a second start offers it in a dialog naming the version, and
		// the positive button starts an activity whose data is the app download on the server.
		server.setLatestVersion("1.1");
		main activity = startHome();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1:8719/files/app.apk", download.getDataString());
	}

	@Test
	public void httpPushStartsTheNewContentCheck() throws Exception {
		startHome();
		// With the resources as shipped, start-up starts CheckNewService.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void socketPushBindsTheTokenAndStartsThePushService() throws Exception {
		startHome();
		final Application app = RuntimeEnvironment.getApplication();
		final Resources res = app.getResources();
		// A context whose resources return socket for R.string.PushType and the real string for
		// every other id, so StartupTask sees socket push without the app's resources changing.
		ContextWrapper socket = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.PushType ? "socket" : super.getString(id);
					}
				};
			}
		};
		main.getSpUtil().putBoolean("haveSend", false);
		// Dropping the services startHome started makes getNextStartedService return the one this
		// run starts; haveSend is set back to false before the run.
		shadowOf(app).clearStartedServices();
		// run is called directly on the test thread, and the assertions follow with no wait.
		new StartupTask(socket).run();
		assertTrue(server.boundTokens().contains(main.pushToken));
		assertEquals("cn.zhui.push.TuisongService", shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void backOnHomeAsksBeforeExit() throws Exception {
		main activity = startHome();
		// The back key on home does not finish at once but shows the warnstring5 dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.warnstring5), shadowOf(dialog).getMessage().toString());
		assertFalse(activity.isFinishing());
		// Only the positive button, once the looper has run, finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
