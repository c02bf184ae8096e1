/*
 * Drives the comment list screen end to end under Robolectric, opened in BaseActivity from an
 * ActionItem extra either directly or from a goods page, a shop link or a reply. Tests act on the
 * list the way a user would: they tap row buttons, type into the input, use the popup menu and
 * call load-more. They then check both the rows as the adapter renders them and the query the
 * server last recorded. setUp registers a user and marks the app logged in before any screen
 * opens, so posts, approvals and the own-comments filter run as that user. Helpers reach list
 * internals through static accessors on WeShopCommentListView, so no test depends on on-screen
 * layout.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;
import com.valrador.client2783702.view.WeShopCommentListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.List;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.RequestUrlBuilder;

/** The comment list (types 221 goods, 222 shop), run from BaseActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
	/**
	 * Server the screens load from; tests read its recorded queries to see what the list actually
	 * sent.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
		// The value from addUser becomes the identity sent with requests, which is what lets later
		// tests see a comment posted through the screen as the user's own (delete button shown,
		// "self" filter returning it).
		RequestUrlBuilder.encryptUserInfo = server.addUser();
		MyApplication.isLoggedIn = true;
	}

	/** Opens the screen of type for param in BaseActivity, as a menu entry would. */
	private static BaseActivity start(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.title = "Comments";
		item.actionParam = param;
		// The item goes under the "ActionItem" key, the same key the tests read back from intents
		// the screens start.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		// setup() takes the activity through create, start and resume, so the screen has begun its
		// first load when this returns.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The comment list of type for param; it loads its first page itself. */
	private static WeShopCommentListView open(int type, String param) throws Exception {
		return shown(start(type, param));
	}

	private static WeShopCommentListView shown(BaseActivity a) throws Exception {
		// The condition needs the adapter as well as the view, so callers never get a list whose
		// rows cannot yet be read.
		StartTest.waitFor(() -> a.findViewById(R.id.listview) != null && WeShopCommentListView.getCommentAdapter(list(a)) != null);
		return list(a);
	}

	/**
	 * R.id.listview is an inner view; the loop climbs its parents to the enclosing
	 * WeShopCommentListView and yields null when no ancestor is one.
	 */
	private static WeShopCommentListView list(BaseActivity a) {
		View v = a.findViewById(R.id.listview);
		while (v != null && !(v instanceof WeShopCommentListView)) v = (View) v.getParent();
		return (WeShopCommentListView) v;
	}

	private static List<?> rows(WeShopCommentListView view) {
		return WeShopCommentListView.getCommentList(view);
	}

	private static CommentItem row(WeShopCommentListView view, int i) {
		return (CommentItem) rows(view).get(i);
	}

	/** The row view of position i, as the list's adapter makes it. */
	private static View rowView(WeShopCommentListView view, int i) {
		// Passing null as the convert view builds a new row on each call, so a row taken before a
		// change keeps the listeners it was bound with.
		return WeShopCommentListView.getCommentAdapter(view).getView(i, null, WeShopCommentListView.getListView(view));
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Types text into the input and sends it. */
	private static void post(WeShopCommentListView view, String text) {
		// Text is set first, because the click on reComment sends whatever the input holds at that
		// moment.
		EditText input = view.findViewById(R.id.txtComment);
		input.setText(text);
		view.findViewById(R.id.reComment).performClick();
	}

	@Test
	public void moreCommentsOfAGoodsOpenTheListWhichLoadsItsNextPage() throws Exception {
		// Page one holds 20 comments and load-more adds the last 3 (20 + 3 = 23), newest first:
		// row 0 is "About the straw hat 23", row 22 is "About the straw hat 1".
		BaseActivity page = start(200004, "ItemID=7");
		StartTest.waitFor(() -> page.findViewById(R.id.moreComment) != null && page.findViewById(R.id.moreComment).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.moreComment).performClick();
		// Robolectric only records started intents, so the test builds the comment screen itself
		// from the recorded intent.
		StartTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		WeShopCommentListView view = shown(a);
		assertEquals(20, rows(view).size());
		View first = rowView(view, 0);
		assertEquals("About the straw hat 23", text(first, R.id.content));
		assertEquals("Cotton Corner", text(first, R.id.name));
		// Goods comments hide the approval button; the shop list in
		// approvingAShopCommentCountsOncePerUser shows it.
		assertEquals(View.GONE, first.findViewById(R.id.approval).getVisibility());

		XListView listView = WeShopCommentListView.getListView(view);
		listView.startLoadMore();
		StartTest.waitFor(() -> rows(view).size() == 23);
		assertEquals("About the straw hat 1", row(view, 22).content);
		assertEquals(1, row(view, 22).images.size());
		assertEquals("2", server.lastQuery("/weshop/item/WsCommentList.json").get("CurrentPage"));
		// After the short second page the list marks itself as on its last page.
		assertEquals(true, listView.isLastPage);
	}

	@Test
	public void refreshShowsCommentsPostedMeanwhile() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		String other = server.addUser();
		// This comment goes straight to the server as another user, bypassing the screen, so it
		// can only appear after a refresh.
		new URL(server.baseUrl() + "/weshop/item/WsCommentAdd.json?ItemID=7&ParentID=0&Content=Fresh&EncryptUserInfo=" + other).openStream().close();
		BaseActivity a = WeShopCommentListView.getActivity(view);
		// The menu popup's first child is its GridView; entry 1 is the refresh action.
		GridView menu = (GridView) a.menuPopup.getChildAt(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		StartTest.waitFor(() -> "Fresh".equals(row(view, 0).content));
		// Still 20 rows: the refresh replaces page one instead of adding the new comment on top of
		// it.
		assertEquals(20, rows(view).size());
	}

	@Test
	public void replyAnswersTheTappedComment() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		// Taken before the reply, because the new post lands at position 0 and shifts Lily's row
		// down.
		CommentItem lily = row(view, 1);
		rowView(view, 1).findViewById(R.id.menu).performClick();
		EditText input = view.findViewById(R.id.txtComment);
		assertEquals("@Lily:", input.getText().toString());
		post(view, "@Lily: thanks");
		StartTest.waitFor(() -> "@Lily: thanks".equals(row(view, 0).content));
		assertEquals("", input.getText().toString());
		// The reply is linked by ParentID to the tapped row's commentId and keeps the screen's
		// ItemID.
		assertEquals(String.valueOf(lily.commentId), server.lastQuery("/weshop/item/WsCommentAdd.json").get("ParentID"));
		assertEquals("7", server.lastQuery("/weshop/item/WsCommentAdd.json").get("ItemID"));
	}

	@Test
	public void aReplyWhosePrefixWasRemovedPostsAsANewComment() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		rowView(view, 1).findViewById(R.id.menu).performClick();
		// The text no longer starts with the "@Lily:" prefix, so the post goes out with ParentID 0
		// instead of as a reply.
		post(view, "On second thought");
		StartTest.waitFor(() -> "On second thought".equals(row(view, 0).content));
		assertEquals("0", server.lastQuery("/weshop/item/WsCommentAdd.json").get("ParentID"));
	}

	@Test
	public void approvingAShopCommentCountsOncePerUser() throws Exception {
		WeShopCommentListView view = shown(StartTest.openShopLink(3));
		View first = rowView(view, 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.approval).getVisibility());
		// Shop comments show approval and hide the reply menu, the reverse of goods comments.
		assertEquals(View.GONE, first.findViewById(R.id.menu).getVisibility());
		assertEquals("Likes 4", text(first, R.id.approvalCount));
		// logged out, a tap opens the login and leaves no spinner behind
		MyApplication.isLoggedIn = false;
		first.findViewById(R.id.approval).performClick();
		// The dialog is read right after the click: a logged-out tap must not show it.
		assertFalse(WeShopCommentListView.getLoadingDialog(view).isShowing());
		MyApplication.isLoggedIn = true;
		first.findViewById(R.id.approval).performClick();
		StartTest.waitFor(() -> "Likes 5".equals(text(first, R.id.approvalCount)));
		assertEquals("Approved", ShadowToast.getTextOfLatestToast());
		// A second tap by the same user yields a toast and leaves the count at 5.
		first.findViewById(R.id.approval).performClick();
		StartTest.waitFor(() -> "You approved it already".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Likes 5", text(first, R.id.approvalCount));
		// A newly opened shop list also shows 5, so the approval was stored on the server and not
		// only in this row.
		assertEquals("Likes 5", text(rowView(open(222, "&ItemID=0&ShopID=7"), 0), R.id.approvalCount));
	}

	@Test
	public void ownCommentIsDeletedOnlyAfterConfirming() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		// Rows by other users hide the delete button.
		assertEquals(View.GONE, rowView(view, 0).findViewById(R.id.btnDelete).getVisibility());
		post(view, "Mine");
		StartTest.waitFor(() -> "Mine".equals(row(view, 0).content));
		View mine = rowView(view, 0);
		// the list lays its rows out (the row fades out before it goes)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		mine.findViewById(R.id.btnDelete).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// Cancelling sends nothing: the server has recorded no delete query at all.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNull(server.lastQuery("/weshop/item/WsCommentDel.json"));
		mine.findViewById(R.id.btnDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled on every poll because the row fades out before it leaves the
		// list.
		StartTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return !"Mine".equals(row(view, 0).content);
		});
		// A newly opened list starts with the old first comment, so the delete reached the server.
		assertEquals("About the straw hat 23", row(open(221, "&ItemID=7&ShopID=7"), 0).content);
	}

	@Test
	public void anEmptyPostShowsTheServersMessage() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		// A blank text is still sent; the message in the alert comes from the server's reply, and
		// the rows stay at 20.
		post(view, " ");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("The comment is empty", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals(20, rows(view).size());
	}

	@Test
	public void theCheckIconShowsOnlyOwnCommentsThenAllAgain() throws Exception {
		WeShopCommentListView view = open(221, "&ItemID=7&ShopID=7");
		post(view, "Mine");
		StartTest.waitFor(() -> "Mine".equals(row(view, 0).content));
		// The first click loads only this user's comments with self=1; the second drops the
		// parameter entirely (null, not "0") and restores the full 20.
		view.findViewById(R.id.isCheck_layout).performClick();
		StartTest.waitFor(() -> rows(view).size() == 1);
		assertEquals("1", server.lastQuery("/weshop/item/WsCommentList.json").get("self"));
		view.findViewById(R.id.isCheck_layout).performClick();
		StartTest.waitFor(() -> rows(view).size() == 20);
		assertNull(server.lastQuery("/weshop/item/WsCommentList.json").get("self"));
	}

	@Test
	public void anUnknownGoodsShowsTheServersMessage() throws Exception {
		// ItemID 999 makes the server refuse; the screen shows its message and never adds the list
		// view.
		BaseActivity a = start(221, "&ItemID=999&ShopID=7");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals("No such goods", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertNull(a.findViewById(R.id.listview));
	}
}
