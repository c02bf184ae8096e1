package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;
import com.valrador.client2783702.view.BaseMenuBar;
import com.valrador.client2783702.view.WeiboDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stubs.BackendStandIn;
import unnamed.ActionItem;

/** Posts, friend dynamics and sharing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {
	/**
	 * Replaced before every test; its logs start empty.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
		// A static field outlives a test, so a stub left by an earlier test would change the share
		// channel's behaviour.
		MyApplication.wxApi = null;
	}

	/** The share screen as a content page's share button opens it: the item and its title. */
	private ShareActivity openShare(String title) {
		// The item's title and the "Title" extra are separate inputs; the refused-share test
		// passes an empty "Title" while the item keeps its title.
		ActionItem item = new ActionItem();
		item.type = 3;
		item.actionId = 7;
		item.title = "Spring news";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", title);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static void pick(ShareActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// performItemClick needs a row view, so the adapter builds one for the position; the
		// position is also passed as the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void shareSendsTheItemToTheChannelAndOpensTheResult() throws Exception {
		final ShareActivity activity = openShare("Spring news");
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Four channels; position 2 is the one labelled R.string.share2wb.
		assertEquals(4, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.txtShareName);
		assertEquals(activity.getString(R.string.share2wb), name.getText().toString());
		pick(activity, 2);
		StartTest.waitFor(() -> activity.isFinishing());
		Map<String, String> share = server.shares().get(0);
		assertEquals("Spring news", share.get("title"));
		assertEquals("3", share.get("sharetype"));
		// The item is sent serialized, and its actionId of 7 appears as "ActionID":7.
		assertTrue(share.get("ActionItem").contains("\"ActionID\":7"));
		// the result list shows the share's answer: no entries, its message
		BaseActivity result = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		StartTest.waitFor(() -> result.findViewById(R.id.emptyHint).isShown());
		assertEquals("Shared", ((TextView) result.findViewById(R.id.emptyHint)).getText().toString());
		// No content list was fetched, so the result screen got its data from the share's answer.
		assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("/content/List")));
	}

	@Test
	public void aRefusedShareShowsTheServersMessage() throws Exception {
		final ShareActivity activity = openShare("");
		pick(activity, 0);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Nothing to share", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(activity.isFinishing());
		assertTrue(server.shares().isEmpty());
		// The sharing flag is cleared after the refusal, and the screen stays open.
		assertFalse(ShareActivity.isSharing(activity));
	}

	@Test
	public void aWeChatShareWithoutWeChatAsksToInstallIt() throws Exception {
		// A stub that answers false, as when the app is not installed; position 1 is the channel
		// that consults it.
		MyApplication.wxApi = () -> false;
		final ShareActivity activity = openShare("Spring news");
		pick(activity, 1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.msg_share_installwx), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertTrue(server.shares().isEmpty());
		// Reset here as well as in setUp.
		MyApplication.wxApi = null;
	}

	/** A screen of type with the item's ActionParam, as ActionHandler opens it. */
	private static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.title = "Posts";
		item.actionParam = param;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** A post's page once its detail is bound. */
	private static BaseActivity openPost(String id) throws Exception {
		// Type 300 with "WeiboID=" and the id opens a post's page.
		return shown(open(300, "WeiboID=" + id));
	}

	private static BaseActivity shown(BaseActivity screen) throws Exception {
		// weiboPage appears before its data; a non-empty create time shows the detail has been
		// bound.
		StartTest.waitFor(() -> screen.weiboPage != null && WeiboDetailPageView.getCreateTime(screen.weiboPage).length() > 0);
		return screen;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Lets the main looper's delayed posts (the feed's appends, 2 s on) run. */
	private static void later() {
		// 2100 ms is just past the feed's 2 s delay; idle then runs every post that came due.
		org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The friends' feed list of screen (footer Shop, the article's third link) once its first page of 20 shows. */
	static XListView friendsFeed(BaseActivity screen) throws Exception {
		XListView list = ActionFormTest.views(screen, XListView.class).get(0);
		// The list wraps its data adapter with header and footer rows, so the wrapped count is
		// used; later() runs inside each poll so the delayed appends get a chance to land.
		StartTest.waitFor(() -> { later(); return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 20; });
		return list;
	}

	@Test
	public void aPostShowsItsTextPictureAndCommentsAndItsListLoadsMore() throws Exception {
		// The shop article's second link, counting from zero at 1, opens this post.
		BaseActivity screen = shown(StartTest.openShopLink(1));
		WeiboDetailPageView post = screen.weiboPage;
		assertEquals("Spring tea is in, ask @Tea House or read the news", WeiboDetailPageView.getContent(post).getText().toString());
		assertEquals("Tea House", WeiboDetailPageView.getUsername(post).getText().toString());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getPicture(post).getVisibility());
		assertEquals(View.GONE, WeiboDetailPageView.getReTweet(post).getVisibility());
		assertEquals(screen.getString(R.string.comment) + ":12", WeiboDetailPageView.getCommentList(post).getText().toString());
		final ListView list = WeiboDetailPageView.getWeiboList(post);
		// ten comments, newest first, and "see more"
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("Comment 12", text(list.getAdapter().getView(0, null, list), R.id.content));
		View more = list.getAdapter().getView(10, null, list);
		assertEquals(screen.getString(R.string.seemore), text(more, R.id.more));
		more.performClick();
		// Page 2 brings the last two of the 12 comments; 12 rows means the "see more" row is gone.
		StartTest.waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("2", server.lastQuery("/weibo/CommentList.json").get("Page"));
		assertEquals("Comment 1", text(list.getAdapter().getView(11, null, list), R.id.content));
		// the forwards' tab shows them after its short delay
		WeiboDetailPageView.getForwardList(post).performClick();
		// 600 ms covers the tab's delay; the list then holds the two forwards, newest first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Forward 2", text(list.getAdapter().getView(0, null, list), R.id.content));
	}

	@Test
	public void aForwardedPostShowsThePostItForwards() throws Exception {
		// Post 2 is a forward: the forwarded post's block is shown and the post's own picture is
		// hidden.
		BaseActivity screen = openPost("2");
		WeiboDetailPageView post = screen.weiboPage;
		assertEquals(View.VISIBLE, WeiboDetailPageView.getReTweet(post).getVisibility());
		assertEquals(View.GONE, WeiboDetailPageView.getPicture(post).getVisibility());
		assertEquals("Tea House", WeiboDetailPageView.getReTweetName(post).getText().toString());
		assertTrue(WeiboDetailPageView.getReTweetContent(post).getText().toString().startsWith("Spring tea"));
		assertEquals(View.VISIBLE, WeiboDetailPageView.getReTweetPicture(post).getVisibility());
		// The count reads as R.string.forward followed directly by "2".
		assertEquals(post.getContext().getString(R.string.forward) + "2", WeiboDetailPageView.getForwardNumber(post).getText().toString());
		// its author's page (person 2002) is closed: it says so and offers its actions
		WeiboDetailPageView.getUsername(post).performClick();
		Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
		StartTest.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
				&& "This page is private".equals(String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
	}

	@Test
	public void aCommentSentFromThePostShowsOnRefreshAndItsLinksAndForwardOpen() throws Exception {
		final BaseActivity screen = openPost("1");
		final WeiboDetailPageView post = screen.weiboPage;
		// the mention in the text opens the person's page
		TextView content = WeiboDetailPageView.getContent(post);
		ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
		// The text carries two links; the first, the mention, is clicked.
		assertEquals(2, links.length);
		links[0].onClick(content);
		ActionItem person = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		// The mention opens type 301 with the person's uid.
		assertEquals(301, person.type);
		assertEquals("PersonUID=2001", person.actionParam);
		// forward opens the forward form, comment the comment form
		WeiboDetailPageView.getForwardBtn(post).performClick();
		// The forward form is the item with actionId 41.
		assertEquals(41, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		// share opens the share screen with the post's text
		WeiboDetailPageView.getShareBtn(post).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share screen gets the post's text as "Description" and a title naming the author.
		assertEquals("Spring tea is in, ask @Tea House or read the news", share.getStringExtra("Description"));
		assertEquals("Share Tea House's post", share.getStringExtra("Title"));
		WeiboDetailPageView.getCommentBtn(post).performClick();
		final BaseActivity form = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		StartTest.waitFor(() -> ActionFormTest.views(form, EditText.class).size() == 1);
		ActionFormTest.views(form, EditText.class).get(0).setText("Lovely tea");
		// Clicks every button labelled "Send"; the form has only the one text field.
		for (Button b : ActionFormTest.views(form, Button.class)) if (b.getText().toString().equals("Send")) b.performClick();
		StartTest.waitFor(() -> server.formsSent().size() == 1);
		// The form was sent with the post's id.
		assertEquals("WeiboID=1", "WeiboID=" + server.lastQuery("/action/Form.json").get("WeiboID"));
		// the post's refresh shows the new comment first
		BaseMenuBar.getRefresher(screen.menuPopup).onAction();
		StartTest.waitFor(() -> WeiboDetailPageView.getCommentList(post).getText().toString().endsWith(":13"));
		ListView list = WeiboDetailPageView.getWeiboList(post);
		assertEquals("Lovely tea", text(list.getAdapter().getView(0, null, list), R.id.content));
	}

	@Test
	public void aDeletedPostShowsTheServersMessageWithItsActionsAndRefresh() throws Exception {
		open(300, "WeiboID=9");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		// The first entry is the item's title, "Posts", set by open; the second is refresh.
		assertEquals("Posts", dialog.getListView().getAdapter().getItem(0).toString());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.refresh), dialog.getListView().getAdapter().getItem(1).toString());
	}

	@Test
	public void aFeedProductOpensItsGoodsPage() throws Exception {
		final BaseActivity screen = StartTest.openShopLink(2);
		final XListView list = friendsFeed(screen);
		final ListAdapter feed = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		feed.getView(0, null, list).findViewById(R.id.image_three).performClick();
		BaseActivity goods = Robolectric.buildActivity(BaseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// The goods page is ready once its title view exists and the loading overlay is gone.
		StartTest.waitFor(() -> goods.findViewById(R.id.txtTitle) != null && goods.overlayView.getVisibility() == View.GONE);
		assertEquals("Leather gloves", ((TextView) goods.findViewById(R.id.txtTitle)).getText().toString());
	}

	/** Pulls list down as a finger does, the list following its moves; the finger lifts right after its last move. */
	private static void pullDown(XListView list) {
		// Event times run t+10 to t+90 for the moves and t+100 for the lift; the finger starts at
		// y 10 and ends at 900.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 100; y <= 900; y += 100) {
			// 20 ms between moves lets the list's header follow each move before the next.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			list.onTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
	}

	@Test
	public void aFailedLoadOfTheFeedEndsItsLoading() throws Exception {
		final XListView list = friendsFeed(StartTest.openShopLink(2));
		server.stop();
		// Header rows come first in the wrapping adapter, so position 0 is the pull-to-refresh
		// header.
		View header = list.getAdapter().getView(0, null, list);
		pullDown(list);
		// The refresh has started; the wait below shows a failed load still turns its progress
		// off.
		assertEquals(View.VISIBLE, header.findViewById(R.id.xlistview_header_progressbar).getVisibility());
		StartTest.waitFor(() -> header.findViewById(R.id.xlistview_header_progressbar).getVisibility() != View.VISIBLE);
		// The footer is the last row; clicking it asks for more, and its progress must also end on
		// failure.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
		StartTest.waitFor(() -> footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility() != View.VISIBLE);
	}

	@Test
	public void friendDynamicsShowEachKindLoadMoreAtTheEndAndRefresh() throws Exception {
		final BaseActivity screen = StartTest.openShopLink(2);
		final XListView list = friendsFeed(screen);
		final ListAdapter feed = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		View products = feed.getView(0, null, list);
		assertEquals(screen.getString(R.string.new_product), text(products, R.id.item_type_tv));
		assertEquals("Added 3 products", text(products, R.id.type_info));
		assertEquals("Tea House", text(products, R.id.name));
		assertEquals("Liked 2 products", text(feed.getView(1, null, list), R.id.type_info));
		assertEquals("Comment of friend 3", text(feed.getView(2, null, list), R.id.comment_msg));
		assertEquals("Photos of friend 5", text(feed.getView(4, null, list), R.id.share_msg));
		// the row's shop is its person's, Tea House (2001); ShopHomeTest goes on to it
		products.findViewById(R.id.enterShopLayout).performClick();
		// The shop is named by the row person's id, 2001.
		assertEquals("&shopId=2001", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		// pulling down loads page 1 anew
		View header = list.getAdapter().getView(0, null, list);
		pullDown(list);
		// Each poll advances the clock so the refreshed page can arrive.
		StartTest.waitFor(() -> { later(); return header.findViewById(R.id.xlistview_header_progressbar).getVisibility() != View.VISIBLE; });
		// Two feed requests: the first page and the refresh, which asked for PageIndex 1 again.
		assertEquals(2, server.requests().stream().filter(r -> r.startsWith("/weshop/user/WsFriendDynamic")).count());
		assertEquals("1", server.lastQuery("/weshop/user/WsFriendDynamic.json").get("PageIndex"));
		// The refresh replaced the 20 rows rather than appending to them.
		assertEquals(20, feed.getCount());
		// the end loads page 2: its share without a target is left out
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// 24 rows means page 2 added four to the first 20.
		StartTest.waitFor(() -> { later(); return feed.getCount() == 24; });
		assertEquals("2", server.lastQuery("/weshop/user/WsFriendDynamic.json").get("PageIndex"));
		// The list marks page 2 as its last page.
		assertTrue(list.isLastPage);
	}
}
