/*
 * Opens the messages screens under Robolectric from the home screen that StartTest.startHome()
 * starts. It checks rows, paging and sending against the local server. After a step that starts an
 * activity, open() builds the next BaseActivity from the Intent the previous screen recorded.
 * list() waits until the adapter holds an exact number of rows, footers not counted. The
 * conversation tests reach Anna's chat through the home menu and the latest conversations, so they
 * rely on that list's first row.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.ChatMessage;

/** Messages: the latest conversations and one conversation's history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private BackendStandIn server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		home = StartTest.startHome();
	}

	/** The latest conversations as the home menu's "Service" group opens them (its first tab, "Messages"). */
	private BaseActivity messagesFromHome() throws Exception {
		GridView menu = home.findViewById(R.id.menugrid);
		// Cell 3 of the menu grid opens the Service group, whose title must read Messages.
		menu.performItemClick(null, 3, 3);
		BaseActivity screen = open(home);
		assertEquals("Messages", text(screen.getWindow().getDecorView(), R.id.title));
		return screen;
	}

	private static BaseActivity open(Activity from) {
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static ListView list(Activity screen, int id, int rows) throws Exception {
		ListView list = screen.findViewById(id);
		// Footer views are subtracted so rows counts data only; the wait runs until the count
		// matches exactly.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
		return list;
	}

	private static View row(ListView list, int position) {
		// Builds a new row view on each call, so a view built before a reload cannot hide the new
		// data.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The conversation with "Anna's Tea Shop" (the first row), opened from the latest conversations. */
	private BaseActivity annaFromMessages(BaseActivity messages) throws Exception {
		row(list(messages, R.id.messagelist, 20), 0).performClick();
		return open(messages);
	}

	@Test
	public void latestConversationsShowAndScrollingLoadsMore() throws Exception {
		ListView list = list(messagesFromHome(), R.id.messagelist, 20);
		View anna = row(list, 0);
		assertEquals("Anna's Tea Shop", text(anna, R.id.lblContact));
		assertEquals("Thanks, I will order.", text(anna, R.id.lblMessage));
		assertEquals("12-02 11:45", text(anna, R.id.lblDate));
		// Row 0 shows an unread count of 3 and row 1 shows 99+. Row 2's count is INVISIBLE, not
		// GONE, so it keeps its space.
		assertEquals("3", text(anna, R.id.msgCount));
		assertEquals("99+", text(row(list, 1), R.id.msgCount));
		assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.msgCount).getVisibility());

		// Selecting the last of the 20 rows loads the next page, 3 more rows.
		list.setSelection(19);
		StartTest.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 23);
		assertEquals("Customer 23", text(row(list, 22), R.id.lblContact));
	}

	@Test
	public void theConversationsResultLoadsTheListAnew() throws Exception {
		BaseActivity messages = messagesFromHome();
		BaseActivity anna = annaFromMessages(messages);
		StartTest.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("/weshop/message/WsMessageList.json")));
		// The conversation has set result code 60235 while still open.
		assertEquals(60235, shadowOf(anna).getResultCode());

		Intent request = shadowOf(messages).getNextStartedActivityForResult().intent;
		// The result is delivered by hand to the request made by the messages screen, which
		// reloads its list. Row 0's count, 3 before, is hidden after.
		shadowOf(messages).receiveResult(request, shadowOf(anna).getResultCode(), null);
		ListView list = messages.findViewById(R.id.messagelist);
		StartTest.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 20
				&& row(list, 0).findViewById(R.id.msgCount).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void aConversationShowsItsHistoryAndOlderPagesOnTap() throws Exception {
		BaseActivity anna = annaFromMessages(messagesFromHome());
		// the newest ten messages, oldest first, under a row that loads the older page
		ListView list = list(anna, R.id.chatlist, 11);
		// The loader row is an item with id 0, and the ten messages follow it.
		assertEquals(0, ((ChatMessage) list.getAdapter().getItem(0)).id);
		assertEquals("How much is a tin?", text(row(list, 1), R.id.chatMsgText));
		assertEquals("Thanks, I will order.", text(row(list, 10), R.id.chatMsgText));

		row(list, 0).performClick();
		// One more row: the older page goes on top, so How much is a tin? moves from row 1 to row
		// 2.
		StartTest.waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("Hello, is the green tea in stock?", text(row(list, 0), R.id.chatMsgText));
		assertEquals("How much is a tin?", text(row(list, 2), R.id.chatMsgText));
	}

	@Test
	public void aSentMessageShowsInTheHistoryAndAnEmptyOneIsRefused() throws Exception {
		BaseActivity anna = annaFromMessages(messagesFromHome());
		ListView list = list(anna, R.id.chatlist, 11);
		EditText input = anna.findViewById(R.id.chatinput);

		input.setText("  ");
		// Whitespace only is refused with a dialog and sends nothing, as the single send request
		// counted below shows.
		anna.findViewById(R.id.chatsend).performClick();
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please enter a message", shadowOf(refused).getMessage().toString());
		refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		input.setText("Two tins, please");
		anna.findViewById(R.id.chatsend).performClick();
		// The sent message becomes the last item, at index 10, while the count stays 11; the input
		// is then emptied.
		StartTest.waitFor(() -> list.getAdapter().getCount() == 11
				&& "Two tins, please".equals(((ChatMessage) list.getAdapter().getItem(10)).text));
		assertEquals("", input.getText().toString());
		assertEquals(1, server.requests().stream().filter(r -> r.startsWith("/weshop/message/WsMessageSend.json")).count());
	}

	@Test
	public void aSharedItemsPictureOpensLargeAndCloses() throws Exception {
		BaseActivity anna = annaFromMessages(messagesFromHome());
		ListView list = list(anna, R.id.chatlist, 11);
		View shared = row(list, 6);
		assertEquals("This is the tin:", text(shared, R.id.chatMsgText));
		// Only a row with a shared item shows the attachment; row 5's is GONE.
		assertEquals(View.GONE, row(list, 5).findViewById(R.id.chatAttach).getVisibility());

		shared.findViewById(R.id.chatAttach).performClick();
		View panel = anna.findViewById(R.id.chatpanel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("Green tea, 250 g tin", text(panel, R.id.chatpaneltitle));
		assertEquals("¥12.50", text(panel, R.id.chatpaneldesc));
		// The panel image is three fifths of the screen width: for 480 px, 480 * 3 / 5 = 288.
		assertEquals(anna.screenWidth * 3 / 5, anna.findViewById(R.id.chatpanelimg).getLayoutParams().width);

		anna.findViewById(R.id.chatpanelclose).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void anUnknownConversationShowsTheServersMessage() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 240;
		item.actionParam = "toUID=999";
		// The dialog shows the message the server returns for toUID=999.
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("No such conversation", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
