/*
 * Drives the order payment screen and the coupon screen through Robolectric against the backend
 * server that StartTest supplies, and against static switches on PayLauncher, UnionPayChecker and
 * Initialize. setUp resets those switches and then waits for a logged-in user, because payScreen
 * and myCoupons both look up data by MyApplication.loginUserName. payScreen submits one order and
 * builds WeShopPayActivity from the intent the submit screen started for result; it also records
 * the new order's ID in tid. The payment tests click a channel row by position and then assert on
 * alerts, toasts, started intents and the requests the server recorded.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;
import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.PayLauncher;
import unnamed.UnionPayChecker;

/** Payment of an order and my coupons, against the backend stand-in and the payment stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Per-test server; payScreen, requested and several tests read its orders and its request log.
	 */
	private BackendStandIn server;
	private main home;
	/**
	 * ID of the order payScreen created; it is only valid after payScreen has run in the same
	 * test.
	 */
	private long tid;

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		// These statics keep their values between tests in one JVM, so each test starts with the
		// wallet cancelling, the row-1 plugin absent and the card result cancelled; a test that
		// needs another answer overrides it after setUp.
		PayLauncher.answer = PayLauncher.CANCELLED;
		UnionPayChecker.installed = false;
		Initialize.result = Activity.RESULT_CANCELED;
		home = StartTest.startHome();
		// Order and coupon lookups are keyed by this name, so tests must not run before login has
		// set it.
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
	}

	/** Submits an order of goods 5 on the submit screen, to a first address, and opens the pay screen that it starts. */
	private WeShopPayActivity payScreen() throws Exception {
		ActionItem buy = new ActionItem();
		// Type 200006 opens the order submit screen; the parameter asks for item 5, SKU 51,
		// quantity 1.
		buy.type = 200006;
		buy.actionParam = "ItemID=5&SkuId=51&Num=1";
		BaseActivity submit = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", buy)).setup().get();
		// The description only appears once the goods have loaded, so the address and submit steps
		// below act on a filled screen.
		StartTest.waitFor(() -> "Cotton T-shirt".equals(((TextView) submit.findViewById(R.id.desc)).getText().toString()));
		AddressTest.firstReceiver(submit, R.id.receiverlayout, "Lei");
		submit.findViewById(R.id.submitorder).performClick();
		// By the time the pay intent is queued the order exists on the server, so reading the
		// first order next gives this order's ID.
		StartTest.waitFor(() -> shadowOf(submit).peekNextStartedActivityForResult() != null);
		tid = ((Number) server.orders(MyApplication.loginUserName).get(0).get("ID")).longValue();
		// Discards the next plain started intent so that only the for-result intent remains to be
		// read on the following line.
		shadowOf(submit).getNextStartedActivity();
		Intent pay = shadowOf(submit).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
	}

	private static View payRow(WeShopPayActivity pay, int position) {
		ListView list = pay.findViewById(R.id.paylist);
		// Builds a fresh row from the adapter instead of using an on-screen child, so it works
		// before layout; clicks then rely on listeners that getView sets.
		return list.getAdapter().getView(position, null, list);
	}

	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no alert has been shown yet, so waitFor lambdas can compare a constant with
		// equals without failing.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void confirmLatestAlert() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the button click posts; there must already be an
		// alert, or getLatestAlertDialog returns null here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean requested(String part) {
		// Substring match over every request path the server recorded in this test.
		for (String r : server.requests()) {
			if (r.contains(part)) {
				return true;
			}
		}
		return false;
	}

	private static ActionItem startedItem(Intent intent) {
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	@Test
	public void payScreenListsTheOrdersPaymentTypes() throws Exception {
		WeShopPayActivity pay = payScreen();
		ListView list = pay.findViewById(R.id.paylist);
		// Four channels: row 0 is the wallet, row 3 is card payment; rows 1 and 2 are exercised by
		// later tests.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Wallet", ((TextView) payRow(pay, 0).findViewById(R.id.name)).getText().toString());
		assertEquals("Card payment", ((TextView) payRow(pay, 3).findViewById(R.id.name)).getText().toString());
		// each channel shows its logo
		for (int i = 0; i < 4; i++) {
			assertNotNull(((ImageView) payRow(pay, i).findViewById(R.id.listicon)).getDrawable());
		}
	}

	@Test
	public void walletPaymentCancelledShowsItsMessage() throws Exception {
		// With the package registered, row 0 reaches PayLauncher instead of the install prompt;
		// its answer is still CANCELLED from setUp.
		installWallet();
		WeShopPayActivity pay = payScreen();
		payRow(pay, 0).performClick();
		StartTest.waitFor(() -> "The payment was cancelled".equals(alertMessage()));
		// The order string given to the launcher carries out_trade_no set to the quoted order ID,
		// for example out_trade_no="7" when tid is 7.
		assertTrue(PayLauncher.lastOrder.contains("out_trade_no=\"" + tid + "\""));
		assertTrue(requested("WsOrderPay.json?TID=" + tid));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void walletWithoutItsPluginOffersItsInstall() throws Exception {
		// No installWallet here, so row 0 offers to install the plugin instead of paying.
		WeShopPayActivity pay = payScreen();
		payRow(pay, 0).performClick();
		StartTest.waitFor(() -> pay.getString(R.string.confirm_install).equals(alertMessage()));
		confirmLatestAlert();
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent must point at a file that was actually written.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	static void installWallet() {
		// Registers a minimal PackageInfo for the wallet package with the shadow package manager;
		// tests call it before payScreen.
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo wallet = new PackageInfo();
		wallet.packageName = "com.alipay.android.app";
		wallet.applicationInfo = new ApplicationInfo();
		wallet.applicationInfo.packageName = wallet.packageName;
		shadowOf(app.getPackageManager()).installPackage(wallet);
	}

	@Test
	public void walletPaidAnswerGoesToTheFinishPage() throws Exception {
		installWallet();
		// With this answer from the launcher, the pay screen finishes and opens the finish page
		// instead of showing the cancel message.
		PayLauncher.answer = "resultStatus={9000};memo={};result={partner=\"standin\"&success=\"true\"}";
		WeShopPayActivity pay = payScreen();
		payRow(pay, 0).performClick();
		StartTest.waitFor(pay::isFinishing);
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, startedItem(finish).type);
		assertTrue(finish.getBooleanExtra("buyok", false));
	}

	@Test
	public void unionPayAnswerIsCheckedUntilTheOrderIsPaid() throws Exception {
		// Reports the row-1 plugin as installed, so that row starts its activity for result.
		UnionPayChecker.installed = true;
		WeShopPayActivity pay = payScreen();
		payRow(pay, 1).performClick();
		StartTest.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		Intent unionPay = shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals("com.unionpay.uppay", unionPay.getComponent().getPackageName());
		Intent success = new Intent().putExtra("pay_result", "success");
		// The first success result arrives while the server still has the order unpaid, so after
		// the alert the screen shows a failure toast and stays open; the screen checks with the
		// server and does not act on pay_result alone.
		shadowOf(pay).receiveResult(unionPay, Activity.RESULT_OK, success);
		confirmLatestAlert();
		StartTest.waitFor(() -> "Order payment failed".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());

		// The same result, once the server has marked the order paid, now leads to the finish page
		// with buyok true.
		server.payOrder(MyApplication.loginUserName, tid);
		shadowOf(pay).receiveResult(unionPay, Activity.RESULT_OK, success);
		confirmLatestAlert();
		StartTest.waitFor(pay::isFinishing);
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, startedItem(finish).type);
		assertTrue(finish.getBooleanExtra("buyok", false));
	}

	@Test
	public void unionPayWithoutItsPluginOffersTheInstall() throws Exception {
		WeShopPayActivity pay = payScreen();
		payRow(pay, 1).performClick();
		StartTest.waitFor(() -> pay.getString(R.string.msg_install_unionpay).equals(alertMessage()));
		confirmLatestAlert();
		// Confirming the prompt asks UnionPayChecker for exactly one install.
		assertEquals(1, UnionPayChecker.installRequests);
	}

	@Test
	public void onlineBankingOpensTheOrdersPaymentPage() throws Exception {
		WeShopPayActivity pay = payScreen();
		payRow(pay, 2).performClick();
		StartTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
		WebView web = page.findViewById(R.id.contentwebview);
		StartTest.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The web page loaded for online banking must name this order and its amount, 20.50.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Orders " + tid + ": pay 20.50"));
	}

	@Test
	public void cardPaymentHandsTheOrderToUmspay() throws Exception {
		WeShopPayActivity pay = payScreen();
		payRow(pay, 3).performClick();
		StartTest.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		Intent started = shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals(Initialize.class.getName(), started.getComponent().getClassName());
		// The xml extra joins four fields with "|": "standin", the order ID, "T" plus the order
		// ID, and the order's Total; with tid 7 it starts "standin|7|T7|".
		assertEquals("standin|" + tid + "|T" + tid + "|" + server.orders(MyApplication.loginUserName).get(0).get("Total"),
				started.getStringExtra("xml"));
		// Returns Initialize.result, which is cancelled from setUp, with no data, so the cancel
		// alert shows.
		shadowOf(pay).receiveResult(started, Initialize.result, null);
		assertEquals("The payment was cancelled", alertMessage());
	}

	@Test
	public void cardPaymentWithoutTheAppDownloadsAndInstallsIt() throws Exception {
		WeShopPayActivity pay = payScreen();
		// Without the card app installed, row 3 takes the download-and-install path.
		shadowOf(pay.getPackageManager()).removePackage(pay.getString(R.string.AppPackageName));
		// a download that cannot be written shows its error, installs nothing and can be closed
		String saveDir = pay.saveDir;
		// A non-existent subdirectory makes the download write fail; the progress dialog then
		// becomes cancelable and its message names the path, and no install is started. saveDir is
		// restored before the second attempt.
		pay.saveDir = saveDir + "/missing";
		payRow(pay, 3).performClick();
		// Confirms the install prompt so that the download starts.
		confirmLatestAlert();
		StartTest.waitFor(() -> shadowOf(WeShopPayActivity.getProgressDialog(pay)).isCancelable());
		assertTrue(shadowOf(WeShopPayActivity.getProgressDialog(pay)).getMessage().toString().contains("missing"));
		assertEquals(null, shadowOf(pay).peekNextStartedActivity());
		pay.saveDir = saveDir;
		payRow(pay, 3).performClick();
		assertEquals(pay.getString(R.string.msg_install_umspay), alertMessage());
		confirmLatestAlert();
		StartTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
		// The app file was fetched from the server, and the progress dialog ends at 100 and
		// cancelable.
		assertTrue(requested("/umspaysh/upload/QMJF.apk"));
		assertEquals(100, WeShopPayActivity.getProgressDialog(pay).getProgress());
		assertTrue(shadowOf(WeShopPayActivity.getProgressDialog(pay)).isCancelable());
	}

	@Test
	public void leavingThePayScreenAsksAndLeadsToMyOrders() throws Exception {
		WeShopPayActivity pay = payScreen();
		pay.findViewById(R.id.back).performClick();
		// Back asks for confirmation with warnstring15; confirming finishes the pay screen and
		// opens the finish page with buyok false.
		assertEquals(pay.getString(R.string.warnstring15), alertMessage());
		confirmLatestAlert();
		assertTrue(pay.isFinishing());
		Intent next = shadowOf(pay).getNextStartedActivityForResult().intent;
		shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, startedItem(next).type);
		assertFalse(next.getBooleanExtra("buyok", true));
		// The toUID extra must equal 3001.
		assertEquals(3001L, next.getLongExtra("toUID", 0));
		BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertEquals(finish.getString(R.string.order_finish), text(finish.getWindow().getDecorView(), R.id.finishmessage));
		finish.findViewById(R.id.finishorders).performClick();
		StartTest.waitFor(() -> shadowOf(finish).peekNextStartedActivityForResult() != null);
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, shadowOf(finish).getNextStartedActivityForResult().intent).setup().get();
		ListView list = orders.findViewById(R.id.orderlist);
		// The adapter count includes footer rows, so subtracting them leaves the real orders:
		// exactly the one just created.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
		assertEquals("Unpaid", text(list.getAdapter().getView(0, null, list), R.id.txtOrderStatus));
	}

	// ---------------------------------------------------------------- my coupons

	/** My coupons, as the home menu's "My account" group opens it on its fourth tab. */
	private MyCouponActivity myCoupons() throws Exception {
		GridView menu = home.findViewById(R.id.menugrid);
		// Menu position 2 opens the account group; tab index 3 starts the coupon screen.
		menu.performItemClick(null, 2, 2);
		BaseActivity group = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((LinearLayout) group.findViewById(R.id.tabs)).getChildAt(3).performClick();
		return Robolectric.buildActivity(MyCouponActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
	}

	private static ListAdapter shown(MyCouponActivity screen) {
		ListView list = screen.findViewById(R.id.listview);
		// Unwraps the header/footer adapter; null until the list has an adapter, and the cast
		// assumes the list wraps its adapter.
		return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static ListAdapter coupons(MyCouponActivity screen, int count) throws Exception {
		// Loading is asynchronous, so the expected count serves as the signal that the list has
		// been filled.
		StartTest.waitFor(() -> shown(screen) != null && shown(screen).getCount() == count);
		return shown(screen);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void myCouponsListKeptAndSentCoupons() throws Exception {
		// Three coupons: row 0 is one the user keeps, row 2 is one sent by a shop and still
		// awaiting an answer.
		ListAdapter list = coupons(myCoupons(), 3);
		View kept = list.getView(0, null, null);
		assertEquals("10 yuan off", text(kept, R.id.title));
		assertEquals("¥10", text(kept, R.id.price));
		assertEquals("For orders over 100 yuan", text(kept, R.id.info));
		assertTrue(text(kept, R.id.term_of_validity).endsWith("2026.12.01-2027.01.31"));
		View sent = list.getView(2, null, null);
		assertEquals("5 yuan cash coupon", text(sent, R.id.title));
		assertEquals("Sent by Green Tea Shop on 2026-12-15 10:00", text(sent, R.id.info));
	}

	@Test
	public void acceptingASentCouponKeepsIt() throws Exception {
		MyCouponActivity screen = myCoupons();
		coupons(screen, 3).getView(2, null, null).findViewById(R.id.receive).performClick();
		// Accepting removes the receive button from row 2 while the coupon stays in the same
		// place.
		StartTest.waitFor(() -> shown(screen).getView(2, null, null).findViewById(R.id.receive) == null);
		assertEquals("5 yuan cash coupon", text(shown(screen).getView(2, null, null), R.id.title));
	}

	@Test
	public void refusingASentCouponDropsIt() throws Exception {
		MyCouponActivity screen = myCoupons();
		coupons(screen, 3).getView(2, null, null).findViewById(R.id.refuse).performClick();
		// Refusing drops the list to two rows, with the kept coupon still first.
		assertEquals("10 yuan off", text(coupons(screen, 2).getView(0, null, null), R.id.title));
	}

	private static void enterCode(MyCouponActivity screen, String code) {
		// Opens the draw dialog, types the code and confirms; this assumes the newest dialog is
		// the code dialog.
		screen.findViewById(R.id.draw).performClick();
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.coupon_code)).setText(code);
		input.findViewById(R.id.ensure).performClick();
	}

	@Test
	public void aCouponCodeDrawsItsCoupon() throws Exception {
		MyCouponActivity screen = myCoupons();
		coupons(screen, 3);
		enterCode(screen, "WELCOME5");
		// Waits until the newest dialog is the result dialog, which has an info field.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.info) != null);
		Dialog drawn = ShadowDialog.getLatestDialog();
		assertEquals("Welcome cash coupon", text(drawn.getWindow().getDecorView(), R.id.info));
		drawn.findViewById(R.id.ensure).performClick();
		// Confirming adds the drawn coupon, making four rows with it at index 2.
		assertEquals("Welcome cash coupon", text(coupons(screen, 4).getView(2, null, null), R.id.title));
	}

	@Test
	public void anUnknownCodeShowsTheServersMessage() throws Exception {
		MyCouponActivity screen = myCoupons();
		coupons(screen, 3);
		enterCode(screen, "NOPE");
		StartTest.waitFor(() -> "No coupon has that code".equals(ShadowToast.getTextOfLatestToast()));
		// with the server out of reach, the draw says so
		server.stop();
		enterCode(screen, "WELCOME5");
		StartTest.waitFor(() -> screen.getString(R.string.errorstring6).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void noCouponsShowTheEmptyHint() throws Exception {
		// Empties this user's coupons before the screen loads, so the list is hidden and the empty
		// hint is shown.
		server.clearCoupons(MyApplication.loginUserName);
		MyCouponActivity screen = myCoupons();
		StartTest.waitFor(() -> screen.findViewById(R.id.emptyHint).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(R.id.listview).getVisibility());
	}
}
