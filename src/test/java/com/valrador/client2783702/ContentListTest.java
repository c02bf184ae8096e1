package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.BaseMenuBar;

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
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
		server.reset();
		RequestUrlBuilder.encryptUserInfo = "";
		MyApplication.loginHandled = false;
		MyApplication.loginUserName = null;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0a0b") };
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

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
		return list(screen).getAdapter() == null ? 0 : list(screen).getAdapter().getCount();
	}

	private static String title(BaseActivity screen, int position) {
		View row = list(screen).getAdapter().getView(position, null, list(screen));
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void homeMenuOpensNewsListWithItsFirstPage() throws Exception {
		main home = StartTest.startHome();
		GridView menu = home.findViewById(R.id.menugrid);
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		BaseActivity screen = open(opened);
		StartTest.waitFor(() -> rows(screen) == 50);
		assertEquals("News 1", title(screen, 0));
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		assertEquals("Summary of News 1", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		assertEquals("1", server.lastQuery("/content/List.json").get("CurrentPage"));
	}

	@Test
	public void scrollingToTheEndLoadsPageTwoAndMenuRefreshReloadsPageOne() throws Exception {
		BaseActivity screen = open(listIntent(11, ""));
		StartTest.waitFor(() -> rows(screen) == 50);
		list(screen).setSelection(49);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		StartTest.waitFor(() -> rows(screen) == 60);
		assertEquals("News 60", title(screen, 59));
		assertEquals("2", server.lastQuery("/content/List.json").get("CurrentPage"));

		BaseMenuBar.getRefresher(screen.menuPopup).onAction();
		StartTest.waitFor(() -> rows(screen) == 50);
		assertEquals("1", server.lastQuery("/content/List.json").get("CurrentPage"));
	}

	@Test
	public void tapOnARowOpensItsEntry() throws Exception {
		BaseActivity screen = open(listIntent(11, ""));
		StartTest.waitFor(() -> rows(screen) == 50);
		list(screen).getAdapter().getView(2, null, list(screen)).performClick();
		ActionItem item = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("News 3", item.title);
		assertEquals(5, item.type);
	}

	@Test
	public void unavailableListOffersThePageActionsAndRefresh() throws Exception {
		BaseActivity screen = open(listIntent(99, ""));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals(screen.getString(R.string.refresh), dialog.getListView().getAdapter().getItem(1).toString());
		shadowOf(dialog).clickOnItem(0);
		ActionItem item = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("News", item.title);

		shadowOf(dialog).clickOnItem(1);
		StartTest.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/content/List.json")).count() == 2);
	}

	@Test
	public void longPressDeletesAFavouriteOnTheServerAndFromTheList() throws Exception {
		main home = StartTest.startHome();
		ActionItem fav = new ActionItem();
		fav.type = 261;
		fav.title = "Favourites";
		ActionHandler.handle(home, fav, null);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		String login = RequestUrlBuilder.encryptUserInfo;
		BaseActivity screen = open(shadowOf(home).getNextStartedActivity());
		StartTest.waitFor(() -> rows(screen) == 3);
		View row = list(screen).getAdapter().getView(0, null, list(screen));
		shadowOf(row).getOnLongClickListener().onLongClick(row);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> rows(screen) == 2);
		assertEquals(2, server.favoriteIds(login).size());
		assertTrue(!server.favoriteIds(login).contains(501));
		assertEquals("Green scarf", title(screen, 0));
	}

	@Test
	public void searchShowsMatchesAndAnEmptyResultShowsTheEmptyHint() throws Exception {
		BaseActivity screen = open(listIntent(11, "Keyword=7"));
		StartTest.waitFor(() -> rows(screen) == 6);
		assertEquals("News 17", title(screen, 1));

		BaseActivity empty = open(listIntent(11, "Keyword=zzz"));
		StartTest.waitFor(() -> empty.findViewById(R.id.isEmpty).getVisibility() == View.VISIBLE);
		assertEquals("No entries found", ((TextView) empty.findViewById(R.id.emptyHint)).getText().toString());
		assertEquals(View.GONE, list(empty).getVisibility());
	}

	@Test
	public void loadErrorRetriesOrClosesTheScreen() throws Exception {
		server.setListsFailing(true);
		BaseActivity closed = open(listIntent(11, ""));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(closed.isFinishing());

		BaseActivity screen = open(listIntent(11, ""));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != first);
		server.setListsFailing(false);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> rows(screen) == 50);
	}
}
