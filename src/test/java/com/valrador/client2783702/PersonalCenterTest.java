/*
 * Opens a user's personal centre as a BaseActivity carrying an ActionItem of type 200009, then
 * checks its header, tab lists, follow toggling, navigation, pull-to-refresh and paging against
 * the server from StartTest. All tabs share one XListView, and adapter() reads the adapter it
 * wraps. Most tests start from openLily, which waits until the likes tab has replaced the shop
 * tab's products. Assertions combine view text, the ActionItem extras of started intents and the
 * queries the server recorded; follow state set through one screen persists on the server for
 * later screens in the same test.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.DynamicItem;
import unnamed.PairHolder;

/** A user's personal centre (type 200009): header, tabs, follow, message, product, refresh. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
	/**
	 * Fresh per test, so follow counts begin at 12 followers in every test.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/** Opens the centre of user hpUid as the comment and goods screens do (type 200009, "&hpUid=N"). */
	private static BaseActivity open(String hpUid) {
		// The parameter begins with "&"; open("5") gives "&hpUid=5".
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = "&hpUid=" + hpUid;
		Intent intent = new Intent().putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(BaseActivity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The real adapter behind the list (the XListView wraps it with its header and footer). */
	private static ListAdapter adapter(BaseActivity screen) {
		XListView list = screen.findViewById(R.id.product_listview);
		// Null when the list is absent, as after a load error, or before its adapter is set.
		return list == null || list.getAdapter() == null ? null : ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Opens user 5's centre and waits for its likes tab, the tab it starts on. */
	private static BaseActivity openLily() throws Exception {
		BaseActivity screen = open("5");
		// the shop tab's products show first, then the likes arrive (the first liked product is 807)
		StartTest.waitFor(() -> adapter(screen) != null && adapter(screen).getItem(0) instanceof PairHolder
				&& ((PairHolder) adapter(screen).getItem(0)).first.id == 807);
		return screen;
	}

	private static ActionItem nextAction(BaseActivity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Fails the test when nothing was started.
		assertNotNull(next);
		return (ActionItem) next.getSerializableExtra("ActionItem");
	}

	@Test
	public void opensWithHeaderAndLikes() throws Exception {
		BaseActivity screen = openLily();
		assertEquals("Lily", text(screen, R.id.nickName));
		assertEquals(screen.getString(R.string.following) + " 3", text(screen, R.id.concern_count));
		assertEquals(screen.getString(R.string.followers) + " 12", text(screen, R.id.fans_count));
		// The follow button reads the following string followed by "TA" while the user is not
		// followed.
		assertEquals(screen.getString(R.string.following) + "TA", text(screen, R.id.follow_tv));
		// at 320 px the name and counts have the row's width beside the avatar, the buttons below them
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(320, screen.getWindow().getDecorView().getWidth());
		View counts = (View) screen.findViewById(R.id.fans_count).getParent();
		View column = (View) counts.getParent();
		View header = (View) column.getParent();
		// The name-and-counts column reaches the header's inner right edge, and the follow row's
		// container starts at or below the counts.
		assertEquals(header.getWidth() - header.getPaddingRight(), column.getRight());
		assertTrue(((View) screen.findViewById(R.id.follow_layout).getParent()).getTop() >= counts.getBottom());
		// the liked group's two products make one row
		assertEquals(1, adapter(screen).getCount());
		View row = adapter(screen).getView(0, null, null);
		assertEquals("Tea cup", text(row, R.id.left_info));
		assertEquals("Teapot", text(row, R.id.right_info));
		assertEquals("¥120.00", text(row, R.id.right_price));
	}

	@Test
	public void tabsShowProductsCommentsAndShares() throws Exception {
		BaseActivity screen = openLily();
		screen.findViewById(R.id.shop_layout).performClick();
		// three products: two rows, the second with its right cell hidden
		assertEquals(2, adapter(screen).getCount());
		View row = adapter(screen).getView(1, null, null);
		assertEquals("Canvas bag", text(row, R.id.left_info));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.right_layout).getVisibility());

		screen.findViewById(R.id.comment_layout).performClick();
		// Comment items have type 3 and share items type 4; waiting on the type shows the tab's
		// own data has arrived.
		StartTest.waitFor(() -> adapter(screen).getItem(0) instanceof DynamicItem && ((DynamicItem) adapter(screen).getItem(0)).type == 3);
		assertEquals("Lovely fabric, fits well.", text(adapter(screen).getView(0, null, null), R.id.type_info));

		screen.findViewById(R.id.share_product_layout).performClick();
		StartTest.waitFor(() -> ((DynamicItem) adapter(screen).getItem(0)).type == 4);
		// the share whose author has no avatar is left out
		assertEquals(1, adapter(screen).getCount());
		assertEquals("My new hat", text(adapter(screen).getView(0, null, null), R.id.type_info));
		// The share tab queries WsHomePage.json with kid 4; the likes tab uses kid 2, as the
		// refresh test shows.
		assertEquals("4", server.lastQuery("/weshop/user/WsHomePage.json").get("kid"));
	}

	@Test
	public void followAndUnfollowUpdateButtonAndCount() throws Exception {
		BaseActivity screen = openLily();
		screen.findViewById(R.id.follow_layout).performClick();
		// Following raises the count from 12 to 13 and switches the button to shopremovefollow;
		// clicking again reverses both.
		StartTest.waitFor(() -> text(screen, R.id.fans_count).endsWith(" 13"));
		assertEquals(screen.getString(R.string.shopremovefollow), text(screen, R.id.follow_tv));
		// the stand-in keeps it: the centre opened again shows the user followed
		BaseActivity again = openLily();
		assertEquals(screen.getString(R.string.shopremovefollow), text(again, R.id.follow_tv));
		assertEquals(screen.getString(R.string.followers) + " 13", text(again, R.id.fans_count));

		screen.findViewById(R.id.follow_layout).performClick();
		StartTest.waitFor(() -> text(screen, R.id.fans_count).endsWith(" 12"));
		assertEquals(screen.getString(R.string.following) + "TA", text(screen, R.id.follow_tv));
	}

	@Test
	public void leaveMessageAndOpenProductOrCommentPicture() throws Exception {
		BaseActivity screen = openLily();
		screen.findViewById(R.id.leave_msg_layout).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		ActionItem message = nextAction(screen);
		// Leaving a message starts action type 240 addressed with "&toUID=5".
		assertEquals(240, message.type);
		assertEquals("&toUID=5", message.actionParam);

		// The first row's right cell opens product 801 with type 200004.
		adapter(screen).getView(0, null, null).findViewById(R.id.right_layout).performClick();
		ActionItem product = nextAction(screen);
		assertEquals(200004, product.type);
		assertEquals("ItemID=801", product.actionParam);

		screen.findViewById(R.id.comment_layout).performClick();
		StartTest.waitFor(() -> adapter(screen).getItem(0) instanceof DynamicItem && ((DynamicItem) adapter(screen).getItem(0)).type == 3);
		adapter(screen).getView(0, null, null).findViewById(R.id.image).performClick();
		// the comment's picture opens on a screen of its own
		BaseActivity picture = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The picture screen holds a ScrollView whose LinearLayout has exactly one ImageView, and
		// its drawable loads asynchronously.
		android.widget.LinearLayout wall = (android.widget.LinearLayout) ((android.widget.ScrollView) picture.contentView.getChildAt(0)).getChildAt(0);
		assertEquals(1, wall.getChildCount());
		StartTest.waitFor(() -> ((android.widget.ImageView) wall.getChildAt(0)).getDrawable() != null);
	}

	@Test
	public void backFromAProductTheFollowStateReloads() throws Exception {
		BaseActivity screen = openLily();
		adapter(screen).getView(0, null, null).findViewById(R.id.right_layout).performClick();
		// The product is started for result, and returning a result makes the centre reload its
		// follow state.
		org.robolectric.shadows.ShadowActivity.IntentForResult product = shadowOf(screen).getNextStartedActivityForResult();
		BaseActivity teapot = Robolectric.buildActivity(BaseActivity.class, product.intent).setup().get();
		StartTest.waitFor(() -> teapot.findViewById(R.id.txtTitle) != null && text(teapot, R.id.txtTitle).startsWith("Teapot"));
		// Lily is followed elsewhere (her centre opened again) while the product shows
		BaseActivity again = openLily();
		again.findViewById(R.id.follow_layout).performClick();
		StartTest.waitFor(() -> text(again, R.id.fans_count).endsWith(" 13"));
		// RESULT_OK with no data is enough to trigger the reload; the first screen then shows the
		// follow made through the second one.
		shadowOf(screen).receiveResult(product.intent, android.app.Activity.RESULT_OK, null);
		StartTest.waitFor(() -> text(screen, R.id.fans_count).endsWith(" 13"));
		assertEquals(screen.getString(R.string.shopremovefollow), text(screen, R.id.follow_tv));
	}

	@Test
	public void pullDownRefreshesTheTabWithoutDoubling() throws Exception {
		BaseActivity screen = openLily();
		View scroll = screen.findViewById(R.id.scrollview);
		long t = SystemClock.uptimeMillis();
		// A down at y 10, then a move to y 400, pulls the list down; the request count is taken
		// before the up, because the release is what sends the request.
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		int before = pages(server);
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
		// the likes tab's page 1 again, and the list rebuilt from it
		StartTest.waitFor(() -> pages(server) > before && !isRefreshing(screen));
		assertEquals("2", server.lastQuery("/weshop/user/WsHomePage.json").get("kid"));
		assertEquals("1", server.lastQuery("/weshop/user/WsHomePage.json").get("PageIndex"));
		// page 1 replaces the liked products: still one row of two
		assertEquals(1, adapter(screen).getCount());
	}

	private static int pages(BackendStandIn server) {
		// Counts recorded requests whose path starts with WsHomePage.json.
		return (int) server.requests().stream().filter(r -> r.startsWith("/weshop/user/WsHomePage.json")).count();
	}

	private static boolean isRefreshing(BaseActivity screen) {
		// The centre view is the first child of contentView.
		return WeShopPersonalCenterView.isRefreshing((WeShopPersonalCenterView) screen.contentView.getChildAt(0));
	}

	@Test
	public void likesLoadMoreShowsTheSecondPage() throws Exception {
		BaseActivity screen = open("6");
		// User 6's first page fills 10 rows, and the list is not yet on its last page.
		StartTest.waitFor(() -> adapter(screen) != null && adapter(screen).getCount() == 10);
		XListView list = screen.findViewById(R.id.product_listview);
		assertEquals(false, list.isLastPage);
		// the footer ("Show more") asks for the next page of 20; its one like makes an eleventh row
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		StartTest.waitFor(() -> adapter(screen).getCount() == 11);
		assertEquals("Jasmine tea", text(adapter(screen).getView(10, null, null), R.id.left_info));
		assertTrue(list.isLastPage);
	}

	@Test
	public void theSellersCentreFromTheGoodsPageAndItsConversationStartingEmpty() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 200004;
		item.actionParam = "ItemID=5";
		BaseActivity goods = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		// The shop name gets its click listener only after the goods load, so the test waits for
		// the listener and not just the view.
		StartTest.waitFor(() -> goods.findViewById(R.id.txtShoperName) != null && goods.findViewById(R.id.txtShoperName).hasOnClickListeners());
		goods.findViewById(R.id.txtShoperName).performClick();
		BaseActivity seller = Robolectric.buildActivity(BaseActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
		StartTest.waitFor(() -> "Cotton Corner".equals(text(seller, R.id.nickName)));

		seller.findViewById(R.id.leave_msg_layout).performClick();
		StartTest.waitFor(() -> shadowOf(seller).peekNextStartedActivity() != null);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, shadowOf(seller).getNextStartedActivity()).setup().get();
		android.widget.ListView list = chat.findViewById(R.id.chatlist);
		// The conversation's list request goes out before sending, so the single row counted below
		// is the sent message.
		StartTest.waitFor(() -> server.lastQuery("/weshop/message/WsMessageList.json") != null);
		((android.widget.EditText) chat.findViewById(R.id.chatinput)).setText("Is the red shirt in stock?");
		chat.findViewById(R.id.chatsend).performClick();
		// the first message of the conversation, alone in it
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// The message goes to the seller, user 3001.
		assertEquals("3001", server.lastQuery("/weshop/message/WsMessageSend.json").get("toUID"));
	}

	@Test
	public void unknownUserShowsTheLoadError() throws Exception {
		BaseActivity screen = open("99");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// User 99 is unknown: an alert shows and nothing is added to contentView.
		assertEquals(0, screen.contentView.getChildCount());
	}
}
