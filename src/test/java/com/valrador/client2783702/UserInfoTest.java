/*
 * Checks the user info page and a person's detail page: their texts and counts, what each tap
 * starts, and the requests they send to the server. setUp resets the server, starts home and waits
 * until the login check has set the user name, so orders can be added for that name and pages
 * needing a login have a user. Pages open through ActionHandler from home (open) or through the
 * home menu. clickOpens and nextDialog then read what a tap started or which dialog appeared.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;

/** The user info page (type 230) and a person's detail page (type 301), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
	private BackendStandIn server;
	/**
	 * Started in setUp; open hands it to ActionHandler and builds the screen it started.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		home = StartTest.startHome();
		// Orders are added for loginUserName and pages need a login, so every test waits until the
		// check has set it.
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
	}

	/** Opens item from the home screen through ActionHandler, as a menu entry would. */
	private BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		// handle gets home as its context and null as the third argument; the screen it starts is
		// built from the recorded intent.
		ActionHandler.handle(home, item, null);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Draining home's for-result queue stops this open from leaving an entry behind for later
		// checks.
		while (shadowOf(home).getNextStartedActivityForResult() != null) {
			// the started activities are kept twice; this one was taken above
		}
		return screen;
	}

	private static ActionItem clickOpens(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	/** Waits for an alert dialog other than the one showing before (the start's update notice). */
	private static AlertDialog nextDialog(AlertDialog before) throws Exception {
		// Compares by identity with before, so the wait ends once any newer alert dialog has been
		// shown.
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void userInfoShowsUserShopOrderCountsAndGroups() throws Exception {
		server.addOrder(MyApplication.loginUserName, 5, 1, 3);
		server.addOrder(MyApplication.loginUserName, 5, 1, 8);
		server.addOrder(MyApplication.loginUserName, 6, 1, 8);
		BaseActivity screen = StartTest.openFromMenu(6, 0); // My page
		// count5 turning visible is taken as the sign that the order counts have arrived.
		StartTest.waitFor(() -> screen.findViewById(R.id.userinfo_count5).getVisibility() == View.VISIBLE);
		assertEquals(MyApplication.loginUserName, text(screen, R.id.userinfo_name));
		assertEquals("Tea House", text(screen, R.id.userinfo_shop_name));
		assertEquals("1", text(screen, R.id.userinfo_count1));
		assertEquals("2", text(screen, R.id.userinfo_count5));
		// count2 stays hidden when none of the added orders count there; the later tests make it
		// show 1 by adding another order.
		assertEquals(View.GONE, screen.findViewById(R.id.userinfo_count2).getVisibility());
		assertEquals("My shop", text(screen, R.id.userinfo_entry_group));
		assertEquals("Favourites", text(screen, R.id.userinfo_entry2));
		assertEquals("News", text(screen, R.id.userinfo_list2));
		assertEquals("Messages", text(screen, R.id.userinfo_primary));
		assertEquals("Home", text(screen, R.id.userinfo_footer));
	}

	@Test
	public void entriesAndFiltersOpenTheirListsAndAFilteredListsReturnReloadsTheCounts() throws Exception {
		BaseActivity screen = open(230, "");
		// The counts are requested when the page opens; waiting for that request keeps the filter
		// tap after the first load.
		StartTest.waitFor(() -> server.lastQuery("/weshop/order/wsordernumber.json") != null);
		screen.findViewById(R.id.userinfo_filter4).performClick();
		// The filter starts its list for a result, so the list's return can be delivered back to
		// this screen.
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult filtered = shadowOf(screen).getNextStartedActivityForResult();
		// The same start is also kept in the plain queue; taking it here keeps a later clickOpens
		// from returning it.
		shadowOf(screen).getNextStartedActivity();
		assertEquals(60234, filtered.requestCode);
		ActionItem list = (ActionItem) filtered.intent.getSerializableExtra("ActionItem");
		assertEquals(232, list.type);
		assertEquals("FilterType=4", list.actionParam);
		// A WsOrderList request with FilterType 4 has been sent by the time the list is started.
		assertEquals("4", server.lastQuery("/weshop/order/WsOrderList.json").get("FilterType"));

		// back from the filtered list, the counts are fetched again
		server.addOrder(MyApplication.loginUserName, 5, 1, 4);
		// receiveResult hands RESULT_OK back as if the list had closed; the order added just
		// before shows as 1 in count2 once the counts are fetched again.
		shadowOf(screen).receiveResult(filtered.intent, Activity.RESULT_OK, new Intent());
		StartTest.waitFor(() -> screen.findViewById(R.id.userinfo_count2).getVisibility() == View.VISIBLE);
		assertEquals("1", text(screen, R.id.userinfo_count2));

		assertEquals(211, clickOpens(screen, R.id.userinfo_entry1).type);
		assertEquals(270, clickOpens(screen, R.id.userinfo_entry3).type);
		// My shop: the user's shop home with its goods
		screen.findViewById(R.id.userinfo_entry_group).performClick();
		assertEquals("Red wool scarf", GoodsTest.shopHomeFirstGoods(GoodsTest.opened(screen), R.id.left_info));
		assertEquals(301, clickOpens(screen, R.id.userinfo_list1).type);
		assertEquals(210, clickOpens(screen, R.id.userinfo_list3).type);
		assertEquals(232, clickOpens(screen, R.id.userinfo_orders).type);
		assertEquals(241, clickOpens(screen, R.id.userinfo_messages).type);
		ActionItem home = clickOpens(screen, R.id.userinfo_home);
		assertEquals(200009, home.type);
		// my home page: the registered user's own personal centre
		BaseActivity mine = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", home)).setup().get();
		StartTest.waitFor(() -> mine.findViewById(R.id.nickName) != null && MyApplication.loginUserName.equals(text(mine, R.id.nickName)));
	}

	@Test
	public void myOrdersReturnReloadsTheCounts() throws Exception {
		server.addOrder(MyApplication.loginUserName, 5, 1, 3);
		BaseActivity screen = StartTest.openFromMenu(6, 0); // My page
		// count1 showing means the first counts are loaded before the orders tap.
		StartTest.waitFor(() -> screen.findViewById(R.id.userinfo_count1).getVisibility() == View.VISIBLE);
		screen.findViewById(R.id.userinfo_orders).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult orders = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(232, ((ActionItem) orders.intent.getSerializableExtra("ActionItem")).type);
		// back from my orders (an order was received meanwhile), the counts are fetched again
		server.addOrder(MyApplication.loginUserName, 5, 1, 4);
		shadowOf(screen).receiveResult(orders.intent, Activity.RESULT_OK, new Intent());
		StartTest.waitFor(() -> screen.findViewById(R.id.userinfo_count2).getVisibility() == View.VISIBLE);
		assertEquals("1", text(screen, R.id.userinfo_count2));
	}

	@Test
	public void reportAndTheActionsOpenWhatTheyName() throws Exception {
		BaseActivity screen = open(230, "");
		ActionItem messages = clickOpens(screen, R.id.userinfo_primary);
		assertEquals(240, messages.type);
		assertEquals("&toUID=2001", messages.actionParam);
		assertEquals(10, clickOpens(screen, R.id.userinfo_secondary).type);
		// the name is the page's third action, which opens the primary group's action
		assertEquals(240, clickOpens(screen, R.id.userinfo_name).type);
		assertEquals(1, clickOpens(screen, R.id.userinfo_footer).type);

		// the report list (list 0) is fetched first, then shows on its screen
		screen.findViewById(R.id.userinfo_report).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity report = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		ListView list = report.findViewById(R.id.listview);
		// The list is waited for until it holds three rows; its request asked for ActionID 0.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("Report 1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
		assertEquals("0", server.lastQuery("/content/List.json").get("ActionID"));
	}

	@Test
	public void footerHomeShowsTheHomeModulePage() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(6, 0);
		screen.findViewById(R.id.userinfo_footer).performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The home page counts as shown once modulepage exists and has at least one child.
		StartTest.waitFor(() -> home.findViewById(R.id.modulepage) != null && ((android.view.ViewGroup) home.findViewById(R.id.modulepage)).getChildCount() > 0);
		assertEquals("Home", text(home, R.id.title));
	}

	@Test
	public void theUserInfoOfAnUnknownLoginShowsTheServersMessage() throws Exception {
		// The server does not know this login, so the user info request fails with its message and
		// no page starts.
		RequestUrlBuilder.encryptUserInfo = "nobody";
		ActionItem item = new ActionItem();
		item.type = 230;
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		ActionHandler.handle(home, item, null);
		assertEquals("Not logged in", shadowOf(nextDialog(before)).getMessage().toString());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void personDetailShowsHeaderAndPostsAndFollows() throws Exception {
		BaseActivity screen = open(301, "PersonUID=2001");
		ListView posts = screen.findViewById(R.id.person_list);
		// Header texts are read only after the posts' adapter is set, which shows the detail load
		// has been handled.
		StartTest.waitFor(() -> posts.getAdapter() != null);
		assertEquals("Tea House", text(screen, R.id.title));
		assertEquals("Fresh tea every day", text(screen, R.id.person_signature));
		assertEquals("40", text(screen, R.id.person_stat_right_count));
		assertEquals("Followers", text(screen, R.id.person_stat_right_label));
		assertEquals(2, posts.getAdapter().getCount());
		View retweet = posts.getAdapter().getView(1, null, posts);
		// Row 1 is a retweet whose view shows the retweeted post's text in reTweetContent.
		assertEquals("How to brew green tea", ((TextView) retweet.findViewById(R.id.reTweetContent)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.person_more).getVisibility());
		assertEquals(3, clickOpens(screen, R.id.person_more).type);
		assertEquals(240, clickOpens(screen, R.id.person_chat).type);

		assertEquals("Follow", text(screen, R.id.person_follow));
		// Following turns the button to Unfollow and raises the follower count by one, 40 to 41;
		// the server then lists 2001 among the follows of the current login.
		screen.findViewById(R.id.person_follow).performClick();
		StartTest.waitFor(() -> "Unfollow".equals(text(screen, R.id.person_follow)));
		assertEquals("41", text(screen, R.id.person_stat_right_count));
		assertEquals("[2001]", server.follows(RequestUrlBuilder.encryptUserInfo).toString());
	}

	@Test
	public void personDetailLoadErrorOffersRetry() throws Exception {
		server.setPersonsDown(true);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		BaseActivity screen = open(301, "PersonUID=2001");
		// With persons down, opening the page shows an error dialog instead of the details.
		AlertDialog error = nextDialog(before);
		// The server is back before the retry, so the positive button's new load succeeds and
		// fills person_name.
		server.setPersonsDown(false);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> "Tea House".equals(text(screen, R.id.person_name)));
	}

	@Test
	public void aClosedPersonPageOffersItsActionsAndRefresh() throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		BaseActivity screen = open(301, "PersonUID=2002");
		// Person 2002's page is private: instead of details, an item menu appears, titled with the
		// notice and offering two entries.
		AlertDialog menu = nextDialog(before);
		assertEquals("This page is private", shadowOf(menu).getTitle().toString());
		assertEquals(2, shadowOf(menu).getItems().length);
		// Item 0 starts another page at once, read from the screen's started activities.
		shadowOf(menu).clickOnItem(0);
		assertEquals(200001, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// asked is the request count before item 1, so the request at that index is the first one
		// item 1 caused: a new PersonDetail for 2002.
		int asked = server.requests().size();
		shadowOf(menu).clickOnItem(1);
		StartTest.waitFor(() -> server.requests().size() > asked);
		assertTrue(server.requests().get(asked).startsWith("/weibo/PersonDetail.json?PersonUID=2002"));
	}
}
