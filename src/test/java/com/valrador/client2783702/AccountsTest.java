/*
 * Drives the login, registration, account and settings screens under Robolectric against the local
 * test backend held in server. Each test builds activities directly, fills their EditTexts by id,
 * clicks, and then polls with StartTest.waitFor until a background request has finished the screen
 * or shown a dialog. Shared helpers register, log in, open the options list from the home footer
 * and press dialog buttons. The backend's request log lets tests assert which paths were called
 * and that passwords were not put into query strings.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;

/** Login, register, account and settings screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		// Obtained before every test; tests read the backend's users, sent codes and request log
		// through this reference.
		server = StartTest.standIn();
	}

	private static AlertDialog dialogShown() throws Exception {
		// Both checks are needed: dialogs appear only after a background response arrives, and a
		// dialog that was already dismissed can still be the latest one while no longer showing.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets work that the button's handler posted, such as starting an
		// activity or showing a dialog, run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The options list as the home screen's footer opens it. */
	private static OptionListActivity optionsFromHome() throws Exception {
		main home = StartTest.startHome();
		GridView footer = home.findViewById(R.id.footergrid);
		// The footer's last cell is the one that opens the options list; getView builds that cell
		// with its click listener, and the activity it starts is then built from the recorded
		// intent.
		footer.getAdapter().getView(footer.getAdapter().getCount() - 1, null, footer).performClick();
		return Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void register(String name, String password) throws Exception {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		((EditText) reg.findViewById(R.id.regname)).setText(name);
		((EditText) reg.findViewById(R.id.regpassword)).setText(password);
		reg.findViewById(R.id.reg).performClick();
		// Registration is asynchronous, so the helper waits for the screen to finish and then
		// requires RESULT_OK; a refused registration fails the calling test at this point.
		StartTest.waitFor(() -> reg.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
	}

	private static LoginActivity login(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username)).setText(name);
		((EditText) login.findViewById(R.id.password)).setText(password);
		// Returns without waiting, so callers choose what to wait for: the screen finishing on
		// success, or a dialog on refusal.
		login.findViewById(R.id.login).performClick();
		return login;
	}

	@Test
	public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
		register("alice", "pw1");
		// Registering by itself stores a non-empty login string in the "login" preferences.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "").isEmpty());
		login("alice", "bad");
		assertEquals("Wrong user name or password", shadowOf(dialogShown()).getMessage().toString());
		LoginActivity ok = login("alice", "pw1");
		StartTest.waitFor(() -> ok.isFinishing());
		assertEquals("alice", ok.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void phoneLoginWithSentCode() throws Exception {
		// Takes the user info of a user the backend has just added, so this screen acts as a
		// logged-in user without going through registration.
		RequestUrlBuilder.encryptUserInfo = server.addUser();
		ActionItem item = new ActionItem();
		// An ActionItem of type 200001 makes BaseActivity show the phone login fields used below.
		item.type = 200001;
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		((EditText) screen.findViewById(R.id.loginphone)).setText("13800000000");
		screen.findViewById(R.id.sendcode).performClick();
		// The code exists only after the backend has received the send request, so the test waits
		// for it and then types that exact code.
		StartTest.waitFor(() -> server.phoneCode("13800000000") != null);
		((EditText) screen.findViewById(R.id.logincode)).setText(server.phoneCode("13800000000"));
		screen.findViewById(R.id.login).performClick();
		StartTest.waitFor(() -> screen.isFinishing());
		assertTrue(MyApplication.isLoggedIn);
	}

	@Test
	public void changedPasswordAndNameAreCheckedByTheBackend() throws Exception {
		register("carol", "pw1");
		ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		((EditText) password.findViewById(R.id.oldpwd)).setText("pw1");
		((EditText) password.findViewById(R.id.newpwd)).setText("pw2");
		password.findViewById(R.id.mpwdconfirm).performClick();
		StartTest.waitFor(() -> password.isFinishing());
		// After the password change, the old password has to be refused with the same message as
		// any wrong password.
		login("carol", "pw1");
		assertEquals("Wrong user name or password", shadowOf(dialogShown()).getMessage().toString());

		ChangeUsernameActivity name = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		((EditText) name.findViewById(R.id.cpwd)).setText("pw2");
		((EditText) name.findViewById(R.id.newname)).setText("dave");
		name.findViewById(R.id.mnameconfirm).performClick();
		StartTest.waitFor(() -> name.isFinishing());
		// The renamed user can log in only with the new name and the changed password, which shows
		// that both changes reached the backend.
		LoginActivity renamed = login("dave", "pw2");
		StartTest.waitFor(() -> renamed.isFinishing());
		// the passwords went in the requests' bodies, none in an address
		assertTrue(server.requests().stream().noneMatch(r -> r.contains("=pw")));
	}

	@Test
	public void logoutAfterConfirming() throws Exception {
		RequestUrlBuilder.encryptUserInfo = server.addUser();
		// With isFromUserInfo set, the list's last row is logout, which asks for confirmation
		// first.
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, new Intent().putExtra("isFromUserInfo", true)).setup().get();
		ListView list = options.optionList;
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		click(dialogShown(), AlertDialog.BUTTON_POSITIVE);
		StartTest.waitFor(() -> options.isFinishing());
		// Confirming sends the logout request, and the screen then finishes with result code
		// 10099.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/weshop/login/WsUserLogout.json")));
	}

	@Test
	public void userInfoAndAccountManagementFromOptions() throws Exception {
		OptionListActivity options = optionsFromHome();
		ListView list = options.optionList;
		// Row 0 opens the user info screen, whose name field ends with the user name stored in the
		// "login" preferences.
		list.getAdapter().getView(0, null, list).performClick();
		Intent userInfo = shadowOf(options).getNextStartedActivity();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, userInfo).setup().get();
		String user = info.getSharedPreferences("login", 0).getString("username", "");
		assertTrue(((TextView) info.findViewById(R.id.cusertxt)).getText().toString().endsWith(user));
		// Row 4 opens a confirmation dialog; only after it is confirmed does account management
		// start, showing four options.
		list.getAdapter().getView(4, null, list).performClick();
		click(dialogShown(), AlertDialog.BUTTON_POSITIVE);
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		assertEquals(4, manage.optionList.getAdapter().getCount());
	}

	@Test
	public void updateCheckFromOptionsOffersNewerVersion() throws Exception {
		OptionListActivity options = optionsFromHome();
		// The version is set after the list is open but before the tap, because the check runs
		// only when row 2 is tapped.
		server.setLatestVersion("9.9");
		ListView list = options.optionList;
		list.getAdapter().getView(2, null, list).performClick();
		// Waits for the dialog whose message names the newer version, not merely for any dialog.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("9.9"));
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, shadowOf(options).getNextStartedActivity().getAction());
	}

	@Test
	public void shareFromOptionsSendsTheAppsNameAndPage() throws Exception {
		OptionListActivity options = optionsFromHome();
		ListView list = options.optionList;
		// Row 3 starts a chooser that wraps an ACTION_SEND intent carrying the app's name and page
		// in its text.
		list.getAdapter().getView(3, null, list).performClick();
		Intent chooser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Little Shop http://app.builder.example/m/s.aspx", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void localSettingsAreKept() throws Exception {
		OptionListActivity options = optionsFromHome();
		ListView list = options.optionList;
		// Row 1 opens the local settings preference screen.
		list.getAdapter().getView(1, null, list).performClick();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		// taps on vibrate (row 1) and on the interval (row 4), whose list offers every 60 minutes third
		ListView rows = settings.getListView();
		// performItemClick takes the position as the id as well; row 1 toggles vibrate, while row
		// 4 opens the interval's list dialog.
		rows.performItemClick(null, 1, 1);
		rows.performItemClick(null, 4, 4);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// This is the default preferences file name, the package name followed by "_preferences",
		// where the preference screen saves its values.
		SharedPreferences prefs = settings.getSharedPreferences("com.valrador.client2783702_preferences", 0);
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("60", prefs.getString("interval", ""));
		// The interval's summary follows the chosen value as well as the stored "60".
		assertEquals("Every 60 minutes", interval.getSummary().toString());
	}
}
