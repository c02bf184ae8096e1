package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;

/** The shopping cart and the order cart against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private BackendStandIn server;
	private String login;
	/**
	 * User name the cart was filled for; the stock change and the order lookups go by it.
	 */
	private String user;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/** A user with a T-shirt (2 × 12.50) and a bag (1 × 30.00) from one shop and tea (1 × 8.00) from another. */
	private void fillCart(String userName) {
		user = userName;
		server.addToCart(user, line(5, "T-shirt", "Red, S", "12.50", 2, 5, 7, "Cotton Corner"));
		server.addToCart(user, line(6, "Bag", "", "30.00", 1, 3, 7, "Cotton Corner"));
		server.addToCart(user, line(9, "Tea", "", "8.00", 1, 10, 8, "Tea House"));
	}

	private static Map<String, Object> line(long itemId, String title, String sku, String price, long num, long storage, long shopId, String shop) {
		return Map.of("ItemID", itemId, "SkuID", 0L, "Title", title, "SkuName", sku, "Price", price, "Num", num, "Storage", storage,
				"ImageUrl", "http://127.0.0.1:8719/images/goods" + itemId + ".png", "ShopID", shopId, "ShopName", shop);
	}

	private BaseActivity open(int type, String param) throws Exception {
		// The first call logs a user in and fills the cart; later calls reuse both. Tests that set
		// login before calling open skip the fill and add their own lines.
		if (login == null) {
			login = server.addUser();
			RequestUrlBuilder.encryptUserInfo = login;
			fillCart("u1001");
		}
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
	}

	private static BaseActivity start(Intent intent) throws Exception {
		// setup drives the activity to resumed; the adapter is set only after the data loads, so
		// the helper waits for it.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView list = list(activity);
		StartTest.waitFor(() -> list.getAdapter() != null);
		return activity;
	}

	private static ListView list(BaseActivity activity) {
		ListView cart = activity.findViewById(R.id.lvGoods);
		// One helper serves both screens: the shopping cart's list is lvGoods and the order cart's
		// is lvOrder.
		return cart != null ? cart : (ListView) activity.findViewById(R.id.lvOrder);
	}

	private static View row(BaseActivity activity, int position) {
		ListView list = list(activity);
		// Each call builds a fresh view from the adapter, so it reflects the current data rather
		// than what is on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String total(BaseActivity activity) {
		// Idles the main looper first so that a pending update of the total is applied.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString();
	}

	private static AlertDialog alert() throws Exception {
		// Alerts follow server replies that arrive asynchronously, so the helper waits until one
		// is showing.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Opens the quantity dialog of a row, enters count and confirms. */
	private static void changeCount(BaseActivity activity, int position, int count) {
		View num = row(activity, position).findViewById(R.id.num_tv);
		// A down event at 0,0 is dispatched before the click, as a real tap would send.
		num.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		num.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog shows the line's stock as loaded; row 1 is the T-shirt, stored with storage
		// 5.
		assertEquals("5", ((TextView) dialog.findViewById(R.id.storecount)).getText().toString());
		// The count is entered through the range widget's input field.
		MyRange.getInput((MyRange) dialog.findViewById(R.id.range)).setText("" + count);
		dialog.findViewById(R.id.ensure).performClick();
	}

	@Test
	public void cartFromTheFooterShowsTheLinesByShop() throws Exception {
		main home = StartTest.startHome();
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
		fillCart(MyApplication.loginUserName);
		GridView footer = home.findViewById(R.id.footergrid);
		// Clicks the footer item whose label is Cart.
		for (int i = 0; i < footer.getAdapter().getCount(); i++) {
			View item = footer.getAdapter().getView(i, null, footer);
			if (text(item, R.id.ItemText).equals("Cart")) {
				item.performClick();
			}
		}
		BaseActivity cart = start(shadowOf(home).getNextStartedActivity());
		// Five rows for three lines in two shops; rows 0 and 3 show the shop names, and the shop
		// lines follow each.
		assertEquals(5, list(cart).getAdapter().getCount());
		assertEquals("Cotton Corner", text(row(cart, 0), R.id.txtShop));
		View shirt = row(cart, 1);
		assertEquals("T-shirt", text(shirt, R.id.title));
		assertEquals("Red, S", text(shirt, R.id.SkuFullName));
		assertEquals("\u00a512.50", text(shirt, R.id.price));
		assertEquals("2", text(shirt, R.id.num_tv));
		assertEquals("Tea House", text(row(cart, 3), R.id.txtShop));
		assertEquals("Tea", text(row(cart, 4), R.id.title));
		// Nothing is checked at first, so the total is 0.00.
		assertEquals("0.00", total(cart));
	}

	@Test
	public void checkingLinesAndShopsSumsTheTotal() throws Exception {
		BaseActivity cart = open(250, "");
		// Checking the T-shirt gives 2 × 12.50 = 25.00. Checking the shop on row 3 adds the tea,
		// making 33.00. Unchecking the T-shirt leaves 8.00, and check-all gives 25 + 30 + 8 =
		// 63.00.
		row(cart, 1).findViewById(R.id.isCheck_layout).performClick();
		assertEquals("25.00", total(cart));
		row(cart, 3).findViewById(R.id.chkShop).performClick();
		assertEquals("33.00", total(cart));
		row(cart, 1).findViewById(R.id.isCheck_layout).performClick();
		assertEquals("8.00", total(cart));
		cart.findViewById(R.id.checkAll).performClick();
		assertEquals("63.00", total(cart));
	}

	@Test
	public void quantityChangeIsSavedAndMovesTheTotal() throws Exception {
		BaseActivity cart = open(250, "");
		row(cart, 1).findViewById(R.id.isCheck_layout).performClick();
		changeCount(cart, 1, 4);
		StartTest.waitFor(() -> text(row(cart, 1), R.id.num_tv).equals("4"));
		assertEquals("50.00", total(cart));
		assertEquals(4L, server.cartOf(login).get(0).get("Num"));
	}

	@Test
	public void quantityAboveTheStockLeftShowsTheServersMessage() throws Exception {
		BaseActivity cart = open(250, "");
		// The stock drops to 2 after the screen loaded, so the dialog still shows 5 while the
		// server rejects 4; the row and the stored count both stay at 2.
		server.setCartStock(user, 5, 2);
		changeCount(cart, 1, 4);
		assertEquals("Only 2 in stock", shadowOf(alert()).getMessage().toString());
		assertEquals("2", text(row(cart, 1), R.id.num_tv));
		assertEquals(2L, server.cartOf(login).get(0).get("Num"));
	}

	@Test
	public void deleteAfterConfirmingRemovesTheLine() throws Exception {
		BaseActivity cart = open(250, "");
		row(cart, 2).findViewById(R.id.delete).performClick();
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> list(cart).getAdapter().getCount() == 4);
		assertEquals("Tea House", text(row(cart, 2), R.id.txtShop));
		assertEquals(2, server.cartOf(login).size());
	}

	@Test
	public void deletingTheLastLineOfAOneShopCartShowsTheEmptyCart() throws Exception {
		// Setting login first makes open skip the three-line fill, so the cart holds only the tea.
		login = server.addUser();
		RequestUrlBuilder.encryptUserInfo = login;
		server.addToCart("u1001", line(9, "Tea", "", "8.00", 1, 10, 8, "Tea House"));
		BaseActivity cart = open(250, "");
		assertEquals("Tea", text(row(cart, 0), R.id.title));
		row(cart, 0).findViewById(R.id.delete).performClick();
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// With no lines left, the empty view shows and the goods list is hidden.
		StartTest.waitFor(() -> cart.findViewById(R.id.isEmpty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cart.findViewById(R.id.lvGoods).getVisibility());
		assertTrue(server.cartOf(login).isEmpty());
	}

	@Test
	public void deletingTheFirstOfThreeLinesOfAOneShopCartKeepsTheOtherTwo() throws Exception {
		login = server.addUser();
		RequestUrlBuilder.encryptUserInfo = login;
		// Three lines, items 9 to 11, all in one shop.
		for (long id = 9; id <= 11; id++) {
			server.addToCart("u1001", line(id, "Tea " + id, "", "8.00", 1, 10, 8, "Tea House"));
		}
		BaseActivity cart = open(250, "");
		row(cart, 0).findViewById(R.id.delete).performClick();
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> list(cart).getAdapter().getCount() == 2);
		// After the first line is deleted, two rows remain and the first is Tea 10.
		assertEquals("Tea 10", text(row(cart, 0), R.id.title));
	}

	/** The order cart of the T-shirt and the tea, from the cart's check-out. */
	private BaseActivity orderCart(BaseActivity cart) throws Exception {
		// Checks the T-shirt and the tea, then settles. The intent is peeked rather than taken, so
		// it stays queued for tests that read it again.
		row(cart, 1).findViewById(R.id.isCheck_layout).performClick();
		row(cart, 4).findViewById(R.id.isCheck_layout).performClick();
		cart.findViewById(R.id.settle).performClick();
		return start(shadowOf(cart).peekNextStartedActivityForResult().intent);
	}

	@Test
	public void withoutAReceiverTheOrderIsNotSent() throws Exception {
		BaseActivity order = orderCart(open(250, ""));
		// With no address stored, the receiver text is the no_receiver string, and submit only
		// raises an alert, creating no orders.
		assertEquals(order.getString(R.string.no_receiver), ((TextView) order.findViewById(R.id.receiverText)).getText().toString());
		order.findViewById(R.id.submit).performClick();
		assertEquals("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01", shadowOf(alert()).getMessage().toString());
		assertTrue(server.orders(user).isEmpty());

		// the receiver tap opens the address form for a result; the address it adds comes back and the order goes
		AddressTest.firstReceiver(order, R.id.receiverLayout, "Lei");
		String receiver = ((TextView) order.findViewById(R.id.receiverText)).getText().toString();
		assertTrue(receiver, receiver.startsWith("Lei  13800000000\n") && receiver.endsWith("1 Lake Road"));
		order.findViewById(R.id.submit).performClick();
		// Two orders follow, one for each shop of the checked lines.
		StartTest.waitFor(() -> server.orders(user).size() == 2);
	}

	@Test
	public void checkoutSubmitsTheOrderCartAndGoesOnToPayment() throws Exception {
		BaseActivity cart = open(250, "");
		// the first address, entered from the order cart without one, is the next check-out's receiver
		AddressTest.firstReceiver(orderCart(cart), R.id.receiverLayout, "Lei");
		// Drops the order-cart intent from the first check-out so that the next peek returns the
		// new one.
		shadowOf(cart).getNextStartedActivityForResult();
		cart.findViewById(R.id.settle).performClick();
		BaseActivity order = start(shadowOf(cart).peekNextStartedActivityForResult().intent);
		// Taken after the peek, so the same intent is kept for the receiveResult call at the end.
		Intent opened = shadowOf(cart).getNextStartedActivityForResult().intent;
		String receiver = ((TextView) order.findViewById(R.id.receiverText)).getText().toString();
		assertTrue(receiver, receiver.startsWith("Lei  13800000000\n") && receiver.endsWith("1 Lake Road"));
		assertEquals(4, list(order).getAdapter().getCount());
		View shop = row(order, 0);
		assertEquals("Cotton Corner", text(shop, R.id.SellerNickName));
		assertEquals("\u00a533.00", text(shop, R.id.SotalPrice));
		((EditText) shop.findViewById(R.id.txtMessage)).setText("Leave it at the door");
		// Coupons are picked on rows 1 and 3, one for each shop.
		row(order, 1).findViewById(R.id.coupon_layout).performClick();
		ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.couponlist);
		// populateItems lays out the dialog's list so that getChildAt(1) exists for the click.
		shadowOf(coupons).populateItems();
		coupons.performItemClick(coupons.getChildAt(1), 1, 1);
		assertEquals("3.00 yuan cash coupon", text(row(order, 1), R.id.coupon_info));
		// the same coupon for the other shop: the first order uses it up
		row(order, 3).findViewById(R.id.coupon_layout).performClick();
		coupons = ShadowDialog.getLatestDialog().findViewById(R.id.couponlist);
		shadowOf(coupons).populateItems();
		coupons.performItemClick(coupons.getChildAt(1), 1, 1);

		order.findViewById(R.id.submit).performClick();
		StartTest.waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
		Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// TIDs joins the ids of the two created orders with a comma.
		assertEquals("1,2", pay.getStringExtra("TIDs"));
		List<Map<String, Object>> orders = server.orders(user);
		assertEquals(2, orders.size());
		assertEquals("Leave it at the door", orders.get(0).get("Comment"));
		// The first order is the shop's 33.00 less the 3.00 coupon, 30.00; the second gets no
		// discount because the first order used the coupon up.
		assertEquals("30.00", orders.get(0).get("Total"));
		assertEquals("16.00", orders.get(1).get("Total"));

		// back in the cart, the ordered lines are gone
		shadowOf(cart).receiveResult(opened, 10009, new Intent());
		StartTest.waitFor(() -> list(cart).getAdapter().getCount() == 1);
		assertEquals("Bag", text(row(cart, 0), R.id.title));
	}
}
