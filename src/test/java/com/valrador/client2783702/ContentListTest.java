/*
 * Tests the content list screens in BaseActivity, reached from the home menu, account and discover
 * menus, or an ActionItem built here. Each test waits for rows through the list's adapter, acts on
 * rows, row buttons, menus, dialogs and touch events, then checks the rendered text and what the
 * server recorded (last query, forms sent, follows, favourites). Most lists are type 3 with an
 * actionId and an actionParam. Coupon lists sit in an MListView around an XListView whose header
 * and footer rows shift positions by one. Type 1101 full lists cover posts and their errors.
 * Activities started by a screen are only recorded by Robolectric, so tests build them from the
 * recorded intent.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;
import com.valrador.client2783702.view.BaseMenuBar;
import com.valrador.client2783702.view.MListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;

/** Content lists (CListView): the News list from the home menu, favourites, search and errors. */
@RunWith(RobolectricTestRunner.class)
public class ContentListTest {
	/**
	 * Server the lists load from; its logs let tests check queries, forms, follows and favourites.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Type 3 lists take their id from actionId; actionParam carries extra query terms such as
	 * "Keyword=7".
	 */
	private static Intent listIntent(int actionId, String param) {
		ActionItem item = new ActionItem();
		item.type = 3;
		item.actionId = actionId;
		item.title = "List";
		item.actionParam = param;
		return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
	}

	private static ListView list(BaseActivity screen) {
		return (ListView) screen.findViewById(R.id.listview);
	}

	private static int rows(BaseActivity screen) {
		// Returns 0 until an adapter is set, so waitFor conditions can poll before the first page.
		return list(screen).getAdapter() == null ? 0 : list(screen).getAdapter().getCount();
	}

	private static String title(BaseActivity screen, int position) {
		View row = list(screen).getAdapter().getView(position, null, list(screen));
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	/** The News list, the home menu's first entry, with its first page. */
	private static BaseActivity newsFromHome() throws Exception {
		main home = StartTest.startHome();
		GridView menu = home.findViewById(R.id.menugrid);
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		BaseActivity screen = open(shadowOf(home).getNextStartedActivity());
		// The first page of News holds 50 rows.
		StartTest.waitFor(() -> rows(screen) == 50);
		return screen;
	}

	@Test
	public void homeMenuOpensNewsListWithItsFirstPage() throws Exception {
		BaseActivity screen = newsFromHome();
		assertEquals("News 1", title(screen, 0));
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		assertEquals("Summary of News 1", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		assertEquals("1", server.lastQuery("/content/List.json").get("CurrentPage"));
	}

	@Test
	public void scrollingToTheEndLoadsPageTwoAndMenuRefreshReloadsPageOne() throws Exception {
		BaseActivity screen = open(listIntent(11, ""));
		StartTest.waitFor(() -> rows(screen) == 50);
		// Selecting the last of 50 rows and idling lets the list reach its end, which loads page
		// 2: 10 more rows, 60 in all, the last being "News 60".
		list(screen).setSelection(49);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		StartTest.waitFor(() -> rows(screen) == 60);
		assertEquals("News 60", title(screen, 59));
		assertEquals("2", server.lastQuery("/content/List.json").get("CurrentPage"));

		// The menu's refresher returns to page 1 and replaces the rows, so the count falls back to
		// 50.
		BaseMenuBar.getRefresher(screen.menuPopup).onAction();
		StartTest.waitFor(() -> rows(screen) == 50);
		assertEquals("1", server.lastQuery("/content/List.json").get("CurrentPage"));
	}

	@Test
	public void tapOnARowOpensItsEntry() throws Exception {
		BaseActivity screen = open(listIntent(11, ""));
		StartTest.waitFor(() -> rows(screen) == 50);
		// Position 2 is the third row, hence "News 3" on the opened entry.
		list(screen).getAdapter().getView(2, null, list(screen)).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity entry = open(shadowOf(screen).getNextStartedActivity());
		StartTest.waitFor(() -> html(entry).contains("Summary of News 3"));
		assertEquals("News 3", ((TextView) entry.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void rowButtonsShareAndHideTheirEntry() throws Exception {
		BaseActivity screen = newsFromHome();
		Button share = list(screen).getAdapter().getView(0, null, list(screen)).findViewById(R.id.actionbtn);
		assertEquals("Share", share.getText().toString());
		share.performClick();
		BaseActivity form = GoodsTest.opened(screen);
		// The share form has two text fields; the first takes the recipient's name.
		StartTest.waitFor(() -> ActionFormTest.views(form, android.widget.EditText.class).size() == 2);
		ActionFormTest.views(form, android.widget.EditText.class).get(0).setText("Ann");
		ActionFormTest.button(form, "Share").performClick();
		StartTest.waitFor(() -> ActionFormTest.shows(form, "Shared with Ann."));
		// The form sent the row's entry id, 11001.
		assertEquals("11001", server.formsSent().get(0).get("ID"));
		// a code 402 button opens its form and takes its row away; the form hides the entry for good
		list(screen).getAdapter().getView(9, null, list(screen)).findViewById(R.id.actionbtn).performClick();
		// The row goes at once: 49 rows remain and position 9 now shows "News 11".
		assertEquals(49, rows(screen));
		assertEquals("News 11", title(screen, 9));
		BaseActivity hide = GoodsTest.opened(screen);
		StartTest.waitFor(() -> ActionFormTest.views(hide, Button.class).size() == 1);
		ActionFormTest.button(hide, "Hide").performClick();
		StartTest.waitFor(() -> ActionFormTest.shows(hide, "The entry no longer shows in the list."));
		BaseMenuBar.getRefresher(screen.menuPopup).onAction();
		// After the refresh, 50 rows again with "News 51" last and "News 11" still at 9, so the
		// server dropped News 10 for good.
		StartTest.waitFor(() -> rows(screen) == 50 && title(screen, 49).equals("News 51"));
		assertEquals("News 11", title(screen, 9));
	}

	private static String html(BaseActivity screen) {
		android.webkit.WebView web = screen.findViewById(R.id.contentwebview);
		// Stays empty until the web view has loaded data, so contains() can be polled.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void tapOnATopicListsItsEntries() throws Exception {
		BaseActivity screen = open(listIntent(41, ""));
		StartTest.waitFor(() -> rows(screen) == 3);
		assertEquals("Topic 2", title(screen, 1));
		list(screen).getAdapter().getView(1, null, list(screen)).performClick();
		// Tapping a topic reloads the same screen with its entries, requested by ParentID 41002.
		StartTest.waitFor(() -> rows(screen) == 3 && title(screen, 0).equals("Topic 2 item 1"));
		assertEquals("41002", server.lastQuery("/content/List.json").get("ParentID"));
	}

	@Test
	public void followButtonFollowsTheUserAndSwitchesToFollowed() throws Exception {
		ActionItem fans = new ActionItem();
		fans.type = 3;
		fans.actionId = 31;
		// Mode 101 on list 31 shows users with follow buttons.
		fans.mode = 101;
		BaseActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", fans));
		StartTest.waitFor(() -> rows(screen) == 3);
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		assertEquals("Fan 1", ((TextView) row.findViewById(R.id.name)).getText().toString());
		row.findViewById(R.id.follow).performClick();
		// The button's label switches to the followed string only after the server answers, hence
		// the wait.
		StartTest.waitFor(() -> ((TextView) row.findViewById(R.id.follow_tv)).getText().toString().equals(screen.getString(R.string.followed)));
		// The server recorded exactly one follow, of user 31001.
		assertEquals(java.util.List.of("31001"), server.follows(""));
	}

	@Test
	public void unavailableListOffersThePageActionsAndRefresh() throws Exception {
		BaseActivity screen = open(listIntent(99, ""));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// An unavailable list offers two items: its page action, then refresh.
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals(screen.getString(R.string.refresh), dialog.getListView().getAdapter().getItem(1).toString());
		shadowOf(dialog).clickOnItem(0);
		ActionItem item = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("News", item.title);

		shadowOf(dialog).clickOnItem(1);
		// Refresh sends a second list request; the count of 2 includes the first load.
		StartTest.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/content/List.json")).count() == 2);
	}

	@Test
	public void longPressDeletesAFavouriteOnTheServerAndFromTheList() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(2, 1); // My account, Favourites
		// Read after openFromMenu, which logged the user in, so the favourites are looked up for
		// that user.
		String login = RequestUrlBuilder.encryptUserInfo;
		StartTest.waitFor(() -> rows(screen) == 3);
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		// The long-click listener is called through the shadow, since performClick on a detached
		// row would not trigger it.
		shadowOf(row).getOnLongClickListener().onLongClick(row);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> rows(screen) == 2);
		assertEquals(2, server.favoriteIds(login).size());
		// The server kept 2 favourites and dropped id 1; the remaining first row opens ItemID=2.
		assertTrue(!server.favoriteIds(login).contains(1));
		assertEquals("Blue cotton scarf", title(screen, 0));
		list(screen).getAdapter().getView(0, null, list(screen)).performClick();
		assertEquals("ItemID=2", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void searchShowsMatchesAndAnEmptyResultShowsTheEmptyHint() throws Exception {
		BaseActivity screen = open(listIntent(11, "Keyword=7"));
		// "Keyword=7" yields 6 matching rows, the second being "News 17".
		StartTest.waitFor(() -> rows(screen) == 6);
		assertEquals("News 17", title(screen, 1));

		BaseActivity empty = open(listIntent(11, "Keyword=zzz"));
		StartTest.waitFor(() -> empty.findViewById(R.id.isEmpty).getVisibility() == View.VISIBLE);
		assertEquals("No entries found", ((TextView) empty.findViewById(R.id.emptyHint)).getText().toString());
		// An empty result hides the list and shows the empty panel with its hint.
		assertEquals(View.GONE, list(empty).getVisibility());
		empty.findViewById(R.id.gomain).performClick();
		Intent back = shadowOf(empty).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		main home = Robolectric.buildActivity(main.class, back).setup().get();
		// The gomain button starts main, whose footer list becomes visible once it is set up.
		StartTest.waitFor(() -> home.findViewById(R.id.footerList).getVisibility() == View.VISIBLE);
	}

	@Test
	public void loadErrorRetriesOrClosesTheScreen() throws Exception {
		server.setListsDown(true);
		BaseActivity closed = open(listIntent(11, ""));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button closes the screen; idling the main looper lets the finish run.
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(closed.isFinishing());

		BaseActivity screen = open(listIntent(11, ""));
		// The latest dialog still holds the first screen's error until the new screen shows its
		// own.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != first);
		server.setListsDown(false);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> rows(screen) == 50);
	}

	private static int couponRows(XListView list) {
		// XListView wraps its adapter with header and footer rows; counting the wrapped adapter
		// gives coupons only. That is why coupon n sits at position n and the footer is at the
		// last position.
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	@Test
	public void couponListShowsPageOneLoadsMoreAtTheEndAndPullReloads() throws Exception {
		main home = StartTest.startHome();
		ActionItem coupons = new ActionItem();
		coupons.type = 270;
		coupons.title = "My coupons";
		coupons.actionParam = "Status=1";
		// a finger on the screen: no row is selected, so the list starts at its pull header
		((android.app.Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry").getMethod("getInstrumentation").invoke(null)).setInTouchMode(true);
		// ActionHandler starts the coupon screen from home; the wait covers the started intent
		// appearing.
		ActionHandler.handle(home, coupons, null);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity screen = open(shadowOf(home).getNextStartedActivity());
		// The coupon MListView is the first child of the screen's content view.
		MListView view = (MListView) screen.contentView.getChildAt(0);
		XListView list = MListView.getListView(view);
		assertEquals(20, couponRows(list));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Coupon 1", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("5.00", ((TextView) row.findViewById(R.id.PromotionPrice)).getText().toString());
		row.performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity coupon = open(shadowOf(screen).getNextStartedActivity());
		StartTest.waitFor(() -> html(coupon).contains("Summary of Coupon 1"));

		// The current items object is kept so the wait can tell when the pull reload has replaced
		// it.
		Object firstPage = MListView.getItems(view);
		long now = android.os.SystemClock.uptimeMillis();
		// A drag from y=10 to y=400 with an idle before release pulls the header far enough to
		// reload.
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
		StartTest.waitFor(() -> MListView.getItems(view) != firstPage);
		// Two coupon requests: the first load and the pull reload, both for page 1, leaving 20
		// rows.
		assertEquals(2, server.requests().stream().filter(r -> r.startsWith("/weshop/coupon/")).count());
		assertEquals("1", server.lastQuery("/weshop/coupon/WsCouponList.json").get("CurrentPage"));
		assertEquals(20, couponRows(list));

		// The last adapter position is the footer; clicking it loads page 2, adding 5 coupons for
		// 25.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		StartTest.waitFor(() -> couponRows(list) == 25);
		assertEquals("Coupon 25", ((TextView) list.getAdapter().getView(25, null, list).findViewById(R.id.title)).getText().toString());
		assertEquals("2", server.lastQuery("/weshop/coupon/WsCouponList.json").get("CurrentPage"));
		// Page 2 still carries "Status=1" from the item's actionParam.
		assertEquals("1", server.lastQuery("/weshop/coupon/WsCouponList.json").get("Status"));
	}

	@Test
	public void couponsAsAGroupsTabLoadInline() throws Exception {
		main home = StartTest.startHome();
		((GridView) home.findViewById(R.id.menugrid)).performItemClick(null, 2, 2);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity group = open(shadowOf(home).getNextStartedActivity());
		((android.widget.LinearLayout) group.findViewById(R.id.tabs)).getChildAt(4).performClick();
		android.view.ViewGroup box = (android.view.ViewGroup) group.contentView.getChildAt(0);
		// The inline list sits in a container that gets its MListView only after the tab click, so
		// both the child and the 20 rows are awaited.
		StartTest.waitFor(() -> box.getChildCount() > 0 && couponRows(MListView.getListView((MListView) box.getChildAt(0))) == 20);
		XListView list = MListView.getListView((MListView) box.getChildAt(0));
		assertEquals("Coupon 1", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void fullListShowsPostsLoadsTheNextPageAndOpensAPost() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(5, 1); // Discover, All posts: the full list 21
		// The full list 21 shows 20 posts on its first page.
		StartTest.waitFor(() -> rows(screen) == 20);
		View post = list(screen).getAdapter().getView(1, null, list(screen));
		assertEquals("Poster 3", ((TextView) post.findViewById(R.id.Name)).getText().toString());
		assertEquals("Post 2", ((TextView) post.findViewById(R.id.Content)).getText().toString());
		assertEquals(View.VISIBLE, post.findViewById(R.id.Picture).getVisibility());

		// Selecting row 19, the last of the page, and idling loads page 2: 5 more, 25 in all.
		list(screen).setSelection(19);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		StartTest.waitFor(() -> rows(screen) == 25);
		assertEquals("2", server.lastQuery("/content/List.json").get("CurrentPage"));

		// The row built before paging still opens its own post, "Post 2".
		post.performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Post 2", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void fullListLoadErrorClosesTheScreen() throws Exception {
		server.setListsDown(true);
		ActionItem item = new ActionItem();
		item.type = 1101;
		item.actionId = 21;
		// Type 1101 with the server's lists down shows an error whose negative button closes the
		// screen.
		BaseActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fullListRefusedPageOffersRetryWhichLoadsItAgain() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 1101;
		item.actionId = 99;
		open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		// A refused full list offers retry as its second item, which repeats the list request
		// once.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry), refused.getListView().getAdapter().getItem(1).toString());
		shadowOf(refused).clickOnItem(1);
		StartTest.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/content/List.json")).count() == 2);
	}
}
