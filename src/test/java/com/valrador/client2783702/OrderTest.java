/*
 * Robolectric tests for the order screens. In setUp each test takes the backend, starts main and
 * waits for a logged-in user, because every order on the server is keyed by
 * MyApplication.loginUserName. Tests seed orders with addOrder, then open BaseActivity screens
 * either by ActionItem type and parameter or by following intents that other screens started. What
 * the app sent is checked through order and state, which read the server's orders, and through
 * lastQuery. Pay and dispute screens hand their result codes back to the list with receiveResult,
 * which makes the list reload.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import javax.imageio.ImageIO;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.ReceiverInfo;

/** Orders: submit, my orders, detail, finish, evaluation and dispute, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private BackendStandIn server;
	/**
	 * Started in setUp. myOrdersFromHome reaches the orders screen through its menu grid.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		home = StartTest.startHome();
		// The order helpers and addOrder use the login name, so nothing may run before login has
		// set it.
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
	}

	/** My orders as the home menu's "My account" entry opens it. */
	private BaseActivity myOrdersFromHome() throws Exception {
		GridView menu = home.findViewById(R.id.menugrid);
		// Entry 2 of the home menu grid starts a BaseActivity that must be titled "My orders".
		menu.performItemClick(null, 2, 2);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals("My orders", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		return screen;
	}

	private static ListView orderList(BaseActivity screen, int rows) throws Exception {
		ListView list = screen.findViewById(R.id.orderlist);
		// Footer views are subtracted because the list can carry one. For example, an adapter
		// count of 21 with one footer means 20 orders are shown.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static BaseActivity open(Activity from) {
		// Consumes the next intent the given screen started and builds a BaseActivity from it.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		// actionParam is a query-like string such as "OID=5" or "FilterType=3" that the screen for
		// that type reads.
		item.actionParam = param;
		Intent intent = new Intent().putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Map<String, Object> order(long id) {
		// A linear search by the numeric ID field that returns null when no order matches. IDs are
		// read through Number so Integer and Long values both compare.
		for (Map<String, Object> o : server.orders(MyApplication.loginUserName)) {
			if (((Number) o.get("ID")).longValue() == id) {
				return o;
			}
		}
		return null;
	}

	private static long state(Map<String, Object> order) {
		return ((Number) order.get("State")).longValue();
	}

	@Test
	public void myOrdersShowTheUsersOrdersNewestFirst() throws Exception {
		// The arguments act as item, count and state, as the rows below show. Item 5 (Cotton
		// T-shirt) comes twice in state 4, and item 6 (Canvas bag) once in state 1, Unpaid. The
		// later order is listed first.
		server.addOrder(MyApplication.loginUserName, 5, 2, 4);
		long unpaid = server.addOrder(MyApplication.loginUserName, 6, 1, 1);
		BaseActivity screen = myOrdersFromHome();
		ListView list = orderList(screen, 2);
		View first = row(list, 0);
		assertEquals("Canvas bag", text(first, R.id.desc));
		assertEquals("Unpaid", text(first, R.id.txtOrderStatus));
		assertEquals("¥30.00", text(first, R.id.price));
		// An unpaid row offers Pay and "Cancel order". The state-4 row offers only Evaluate and
		// hides btn2.
		assertEquals("Pay", text(first, R.id.btn1));
		assertEquals("Cancel order", text(first, R.id.btn2));
		View second = row(list, 1);
		assertEquals("Cotton T-shirt", text(second, R.id.desc));
		assertEquals("Evaluate", text(second, R.id.btn1));
		assertEquals(View.GONE, second.findViewById(R.id.btn2).getVisibility());
		// Pay opens the order's pay screen; paid, it answers 60235 and the list reloads
		first.findViewById(R.id.btn1).performClick();
		Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, started).setup().get();
		// The wallet is installed before a channel is tapped, so the payment goes through
		// PayLauncher with the success answer set next.
		PayTest.installWallet();
		unnamed.PayLauncher.answer = "resultStatus={9000};memo={};result={partner=\"standin\"&success=\"true\"}";
		ListView channels = pay.findViewById(R.id.paylist);
		channels.getAdapter().getView(0, null, channels).performClick();
		StartTest.waitFor(pay::isFinishing);
		// Reset to CANCELLED so later tests do not inherit a successful payment.
		unnamed.PayLauncher.answer = unnamed.PayLauncher.CANCELLED;
		// The payment request carries the order's id as out_trade_no.
		assertTrue(unnamed.PayLauncher.lastOrder.contains("out_trade_no=\"" + unpaid + "\""));
		// The server order is marked paid here. The list must then pick up the new state on
		// reload.
		server.payOrder(MyApplication.loginUserName, unpaid);
		// The pay screen's result code, handed to the list, triggers a reload, after which row 0
		// reads Paid.
		shadowOf(screen).receiveResult(started, shadowOf(pay).getResultCode(), null);
		StartTest.waitFor(() -> "Paid".equals(text(row(orderList(screen, 2), 0), R.id.txtOrderStatus)));
	}

	@Test
	public void filterTypeShowsOnlyOrdersInThatState() throws Exception {
		server.addOrder(MyApplication.loginUserName, 5, 1, 1);
		server.addOrder(MyApplication.loginUserName, 6, 1, 3);
		// Type 232 with FilterType=3 must list only the state-3 order of the two.
		ListView list = orderList(open(232, "FilterType=3"), 1);
		assertEquals("Shipped", text(row(list, 0), R.id.txtOrderStatus));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageOf20() throws Exception {
		for (int i = 0; i < 25; i++) {
			server.addOrder(MyApplication.loginUserName, 5, 1, 1);
		}
		BaseActivity screen = myOrdersFromHome();
		ListView list = orderList(screen, 20);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// First visible row 16 plus 5 visible rows equals the total of 21, so the end of the list
		// (the footer) is reached. That loads page 2 with the remaining 5 orders, 25 rows in all.
		scroll.onScroll(list, 16, 5, 21);
		orderList(screen, 25);
		assertEquals("2", server.lastQuery("/weshop/order/WsOrderList.json").get("PageIndex"));
	}

	private static String html(BaseActivity page) {
		WebView web = page.findViewById(R.id.contentwebview);
		// An empty string until data has been loaded into the WebView, so the contains() checks
		// can keep polling without a null.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void confirmedRowActionCancelsTheOrder() throws Exception {
		long id = server.addOrder(MyApplication.loginUserName, 5, 1, 1);
		BaseActivity screen = myOrdersFromHome();
		// btn2 on an unpaid row is "Cancel order". It asks for confirmation first.
		row(orderList(screen, 1), 0).findViewById(R.id.btn2).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().endsWith("Cancel order?"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// After confirming, the list starts a page whose HTML states the new state. The server
		// order goes to state 6 and the request names item 5.
		BaseActivity page = open(screen);
		StartTest.waitFor(() -> html(page).contains(": Cancelled"));
		assertEquals(6L, state(order(id)));
		assertEquals("5", server.lastQuery("/weshop/order/WsOrderAction.json").get("itemid"));
	}

	@Test
	public void orderDetailShowsReceiverGoodsStateAndTotal() throws Exception {
		// The order detail shows a receiver, so one is first created through the submit screen's
		// address form.
		AddressTest.firstReceiver(submitScreen(), R.id.receiverlayout, "Lei");
		long id = server.addOrder(MyApplication.loginUserName, 5, 2, 3);
		BaseActivity list = myOrdersFromHome();
		row(orderList(list, 1), 0).performClick();
		BaseActivity screen = open(list);
		ListView goods = screen.findViewById(R.id.goodslist);
		StartTest.waitFor(() -> goods.getAdapter() != null);
		View receiver = goods.getAdapter().getView(0, null, goods);
		assertEquals("Lei", text(receiver, R.id.receivername));
		assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", text(receiver, R.id.receivernaddress));
		// The order number is the current year followed by the id padded to 8 digits, so id 12
		// gives the year and then 00000012.
		assertEquals(java.time.Year.now() + String.format("%08d", id), text(receiver, R.id.ordernumber));
		assertTrue(text(receiver, R.id.ordercreatetime).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		View line = goods.getAdapter().getView(1, null, goods);
		assertEquals("Cotton T-shirt", text(line, R.id.desc));
		assertEquals("¥12.50", text(line, R.id.price));
		assertEquals(screen.getString(R.string.shopcount) + "2", text(line, R.id.num));
		assertEquals("Shipped", text(screen, R.id.orderstatus));
		assertEquals("¥28.00", text(screen, R.id.ordertotal));
		assertEquals("Confirm receipt", text(screen, R.id.orderaction2));
		// "Confirm receipt" on a shipped order moves it to state 4 and opens a page saying
		// Received.
		screen.findViewById(R.id.orderaction2).performClick();
		BaseActivity page = open(screen);
		StartTest.waitFor(() -> html(page).contains(": Received"));
		assertEquals(4L, state(order(id)));
	}

	@Test
	public void unknownOrderShowsTheServersMessage() throws Exception {
		// Order 99 does not exist. The server's message must appear in an AlertDialog.
		open(200007, "OID=99");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "No such order".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
	}

	@Test
	public void disputeFromTheListIsSent() throws Exception {
		long id = server.addOrder(MyApplication.loginUserName, 6, 1, 3);
		BaseActivity list = myOrdersFromHome();
		// btn1 on a state-3 row starts the dispute screen for a result, with request code 60234.
		row(orderList(list, 1), 0).findViewById(R.id.btn1).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(60234, forResult.requestCode);
		Intent started = forResult.intent;
		assertEquals(WeShopArgueActivity.class.getName(), started.getComponent().getClassName());
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started).setup().get();
		((EditText) argue.findViewById(R.id.arguemessage)).setText("The cup came broken");
		argue.findViewById(R.id.arguesubmit).performClick();
		StartTest.waitFor(() -> argue.isFinishing());
		// A sent dispute finishes with result 60235 and stores state 7 and the typed reason on the
		// order.
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals(7L, state(order(id)));
		assertEquals("The cup came broken", order(id).get("Argue"));
		// the list, which started the dispute for a result, reloads: the row loses its buttons
		shadowOf(list).receiveResult(started, 60235, null);
		StartTest.waitFor(() -> "Disputed".equals(text(row(orderList(list, 1), 0), R.id.txtOrderStatus)));
		assertEquals(View.GONE, row(orderList(list, 1), 0).findViewById(R.id.btn1).getVisibility());
	}

	@Test
	public void disputeWithoutReasonIsRefused() throws Exception {
		long id = server.addOrder(MyApplication.loginUserName, 6, 1, 3);
		ActionItem item = new ActionItem();
		item.actionParam = "OID=" + id;
		// The dispute screen is opened directly with OID. Submitting with an empty reason must
		// show a toast, keep the screen open and leave the state at 3.
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
		argue.findViewById(R.id.arguesubmit).performClick();
		StartTest.waitFor(() -> "Please give a reason".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		assertEquals(3L, state(order(id)));
	}

	@Test
	public void evaluationFromTheDetailSendsRatingTextAndPictures() throws Exception {
		long id = server.addOrder(MyApplication.loginUserName, 5, 1, 4);
		BaseActivity detail = open(200007, "OID=" + id);
		// A state-4 order offers Evaluate as orderaction1, which opens the evaluation screen.
		StartTest.waitFor(() -> "Evaluate".equals(text(detail, R.id.orderaction1)));
		detail.findViewById(R.id.orderaction1).performClick();
		BaseActivity screen = open(detail);

		// two pictures of the album picker (AlbumTest), uploaded
		Robolectric.buildContentProvider(AlbumTest.Media.class).create("media");
		AlbumTest.Media.picture = File.createTempFile("pic", ".png");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", AlbumTest.Media.picture);
		screen.findViewById(R.id.evaluationaddpic).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		java.util.ArrayList<unnamed.SelectedPic> picks = new java.util.ArrayList<unnamed.SelectedPic>();
		// Three picks, the last with a null id. Only two reach the grid, so the null pick is
		// dropped.
		for (String picture : new String[] { "12", "11", null }) {
			picks.add(new unnamed.SelectedPic());
			picks.get(picks.size() - 1).id = picture;
		}
		shadowOf(screen).receiveResult(pick, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picks));
		GridView pics = screen.findViewById(R.id.evaluationpics);
		// Polls until both pictures are listed and the second reads 100%, then until the server
		// holds two uploads with a non-empty first.
		StartTest.waitFor(() -> pics.getAdapter().getCount() == 2 && "100%".equals(text(pics.getAdapter().getView(1, null, pics), R.id.evaluationpicstate)));
		StartTest.waitFor(() -> server.uploads().size() == 2);
		assertTrue(server.uploads().get(0) > 0);
		assertNotNull(((ImageView) pics.getAdapter().getView(0, null, pics).findViewById(R.id.evaluationpic)).getDrawable());

		((RatingBar) screen.findViewById(R.id.evaluationrating)).setRating(4);
		((EditText) screen.findViewById(R.id.evaluationtext)).setText("Fine tea");
		// The rating of 4 and the text are sent with the uploaded pictures. The order ends in
		// state 5 with its PicIDs set to "1,2".
		screen.findViewById(R.id.evaluationsubmit).performClick();
		StartTest.waitFor(() -> screen.isFinishing());
		assertEquals(5L, state(order(id)));
		assertEquals(4L, ((Number) order(id).get("Score")).longValue());
		assertEquals("Fine tea", order(id).get("Evaluation"));
		assertEquals("1,2", order(id).get("PicIDs"));
	}

	@Test
	public void emptyEvaluationIsRefused() throws Exception {
		long id = server.addOrder(MyApplication.loginUserName, 5, 1, 4);
		BaseActivity screen = open(200008, "OID=" + id);
		((RatingBar) screen.findViewById(R.id.evaluationrating)).setRating(5);
		screen.findViewById(R.id.evaluationsubmit).performClick();
		idle();
		assertEquals(screen.getString(R.string.evaluation_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(null, server.lastQuery("/weshop/order/WsOrderEvaluate.json"));
		assertEquals(4L, state(order(id)));
	}

	/** The submit screen as the goods page's buy button opens it: the T-shirt in red, size S. */
	private BaseActivity submitScreen() throws Exception {
		// Type 200006 with ItemID, SkuId and Num, the parameters the buy button passes.
		BaseActivity screen = open(200006, "ItemID=5&SkuId=51&Num=1");
		StartTest.waitFor(() -> "Cotton T-shirt".equals(text(screen, R.id.desc)));
		return screen;
	}

	private static Dialog changeCount(BaseActivity screen, int count) {
		// Taps buycount to open the count dialog, sets the MyRange count and presses ensure. The
		// dialog is returned so callers can inspect it.
		screen.findViewById(R.id.buycount).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((MyRange) dialog.findViewById(R.id.range)).setCount(count);
		dialog.findViewById(R.id.ensure).performClick();
		return dialog;
	}

	@Test
	public void submitRepricesANewCountAndRecordsTheOrder() throws Exception {
		BaseActivity screen = submitScreen();
		// without an address yet, the receiver is entered on the address form
		assertEquals(View.VISIBLE, screen.findViewById(R.id.receiverempty).getVisibility());
		AddressTest.firstReceiver(screen, R.id.receiverlayout, "Lei");
		assertEquals("Lei", text(screen, R.id.receivername));
		assertEquals("¥12.50", text(screen, R.id.price));
		// The one-piece total of ¥20.50 is what the screen shows before any count change.
		assertEquals("¥20.50", text(screen, R.id.totalprice));
		changeCount(screen, 3);
		StartTest.waitFor(() -> "3".equals(text(screen, R.id.buycount)));
		// The new count is sent as BuyCount to the price calculation, and the ¥40.50 total is
		// shown afterwards.
		assertEquals("3", server.lastQuery("/weshop/order/WsOrderCalcPrice.json").get("BuyCount"));
		assertEquals("¥40.50", text(screen, R.id.totalprice));

		// submitted, the order is on the stand-in and its payment comes next
		int before = server.orders(MyApplication.loginUserName).size();
		screen.findViewById(R.id.submitorder).performClick();
		// Waits first for the order on the server, then for the pay screen intent it leads to.
		StartTest.waitFor(() -> server.orders(MyApplication.loginUserName).size() == before + 1);
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("3", server.lastQuery("/weshop/order/WsOrderSubmit.json").get("BuyCount"));
		// The new order is appended, so it sits at the index equal to the old count, with SKU 51
		// and the chosen receiver.
		Map<String, Object> order = server.orders(MyApplication.loginUserName).get(before);
		assertEquals(51L, order.get("SkuId"));
		assertEquals("Lei", ((Map<?, ?>) order.get("Receiver")).get("ReceiverName"));
	}

	@Test
	public void receiverInAnotherAreaIsShownAndRepriced() throws Exception {
		BaseActivity screen = submitScreen();
		Intent chooser = new Intent(screen, BaseActivity.class);
		// Recording a started-for-result intent under 60234 lets receiveResult answer it with code
		// 10003 and a ReceiverInfo.
		screen.startActivityForResult(chooser, 60234);
		ReceiverInfo receiver = new ReceiverInfo();
		receiver.receiverId = 7;
		receiver.receiverName = "Han Meimei";
		receiver.mobile = "13900000000";
		receiver.address = "2 River Street";
		receiver.areaCode = "310101";
		shadowOf(screen).receiveResult(chooser, 10003, new Intent().putExtra("ReceiverInfo", receiver));
		// The name shows at once, and the price is then recalculated for receiver 7 with BuyCount
		// 1.
		assertEquals("Han Meimei", text(screen, R.id.receivername));
		StartTest.waitFor(() -> server.lastQuery("/weshop/order/WsOrderCalcPrice.json") != null);
		assertEquals("7", server.lastQuery("/weshop/order/WsOrderCalcPrice.json").get("ReceiverId"));
		assertEquals("1", server.lastQuery("/weshop/order/WsOrderCalcPrice.json").get("BuyCount"));
		// an address that isn't the user's is refused
		screen.findViewById(R.id.submitorder).performClick();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "Please choose one of your receivers".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
		assertTrue(server.orders(MyApplication.loginUserName).isEmpty());
	}

	@Test
	public void countAboveStockLeftIsRefusedAndKept() throws Exception {
		BaseActivity screen = submitScreen();
		AddressTest.firstReceiver(screen, R.id.receiverlayout, "Lei");
		// Item 5, SKU 51 is left with 2 in stock. Asking for 3 is refused with the server's
		// message, and the count of 1 and the ¥20.50 total are kept.
		server.setStock(5, 51, 2);
		changeCount(screen, 3);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "Only 2 left in stock".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
		assertEquals("1", text(screen, R.id.buycount));
		assertEquals("¥20.50", text(screen, R.id.totalprice));
	}

	@Test
	public void chosenCouponSetsTheTotal() throws Exception {
		BaseActivity screen = submitScreen();
		screen.findViewById(R.id.couponamount).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView coupons = dialog.findViewById(R.id.couponlist);
		// the user's own coupons, then the shop discount
		assertEquals(3, coupons.getAdapter().getCount());
		assertEquals("3.00 off now", text(coupons.getAdapter().getView(1, null, coupons), R.id.info));
		// Coupon 1, 3.00 off, takes ¥20.50 down to ¥17.50 and closes the dialog.
		coupons.performItemClick(null, 1, 1);
		assertEquals("¥17.50", text(screen, R.id.totalprice));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void finishPageAfterBuyingLeadsToTheSellerAndBackHome() throws Exception {
		// buyok marks the finish page as coming from a purchase, and toUID names the seller to
		// contact.
		Intent intent = new Intent().putExtra("buyok", true).putExtra("toUID", 2001L);
		ActionItem item = new ActionItem();
		item.type = 200003;
		intent.putExtra("ActionItem", item);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals(screen.getString(R.string.pay_finish), text(screen, R.id.finishmessage));
		// The screen sets result code 1 when it opens.
		assertEquals(1, shadowOf(screen).getResultCode());
		screen.findViewById(R.id.finishcontact).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		ActionItem chat = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(240, chat.type);
		// The chat action, type 240, carries the seller as "&toUID=2001", with a leading
		// ampersand.
		assertEquals("&toUID=2001", chat.actionParam);
		screen.findViewById(R.id.finishhome).performClick();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		assertNotNull(back);
		// CLEAR_TOP with SINGLE_TOP returns to an existing main screen, clearing the screens above
		// it, instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}
}
