package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ContentShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;

/** Articles (type 10, ContentShowView), reached from the app's config, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentShowTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/** Opens the config's item titled title as the app does (ActionHandler from the home screen). */
	private BaseActivity open(String title) throws Exception {
		main home = StartTest.startHome();
		// Scans every config item and keeps the last one whose title matches; if none matches,
		// item stays null and handle receives null.
		ActionItem item = null;
		for (Object o : main.getAppData(home).actionItems) {
			if (((ActionItem) o).title.equals(title)) {
				item = (ActionItem) o;
			}
		}
		// ActionHandler starts the article screen instead of showing it, so the test waits for the
		// started intent and builds the activity from that intent itself.
		ActionHandler.handle(home, item, null);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent loaded = shadowOf(home).getNextStartedActivity();
		assertTrue(loaded.getSerializableExtra("HtmlPageInfo") != null);
		return Robolectric.buildActivity(BaseActivity.class, loaded).setup().get();
	}

	private static String html(BaseActivity screen) {
		WebView web = screen.findViewById(R.id.contentwebview);
		// Gives an empty string before any loadDataWithBaseURL call, so the contains() checks
		// inside waitFor keep polling instead of throwing.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void articleShowsItsPageAndMoreAppendsTheNext() throws Exception {
		BaseActivity screen = open("About us");
		StartTest.waitFor(() -> html(screen).contains("We are a small shop."));
		assertEquals("About us", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		View more = screen.findViewById(R.id.more);
		assertEquals(View.VISIBLE, more.getVisibility());
		// The second page is appended: the first page's text must still be there, and the more
		// button hides once no further page is offered.
		more.performClick();
		StartTest.waitFor(() -> html(screen).contains("Page two: our team."));
		assertTrue(html(screen).contains("We are a small shop."));
		assertEquals(View.GONE, more.getVisibility());
		assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/content/Show.json?") && r.contains("ActionID=18") && r.contains("Page=2")));
	}

	@Test
	public void menuSettingsAreKeptAndUsedOnTheNextLoad() throws Exception {
		BaseActivity screen = open("About us");
		StartTest.waitFor(() -> html(screen).contains("We are a small shop."));
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// The index is pinned: the open-in-browser entry must stay the fifth item of the options
		// menu.
		assertEquals(screen.getString(R.string.openbrowser), menu.getItem(4).getTitle().toString());
		// Each setting change reloads the page, so each step waits for the CSS or text that
		// setting should add to the HTML.
		click(menu, R.string.nightmode);
		StartTest.waitFor(() -> html(screen).contains("background:#1e1e1e"));
		click(menu, R.string.showpic_off);
		StartTest.waitFor(() -> html(screen).contains("img{display:none;}"));
		click(menu, R.string.optimizationmode_off);
		StartTest.waitFor(() -> html(screen).contains("(as written)"));
		click(menu, R.string.seltextsize);
		AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item index 2 of the text size list must produce font-size 20px.
		shadowOf(sizes).clickOnItem(2);
		StartTest.waitFor(() -> html(screen).contains("font-size:20px"));
		// Night mode is stored in the htmlshow preferences, which is how it carries over to the
		// next load.
		assertTrue(screen.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		click(menu, R.string.openbrowser);
		Intent browser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:8719/about.html", browser.getDataString());
		screen.findViewById(R.id.share).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("About us", share.getStringExtra("Title"));
		screen.findViewById(R.id.refresh).performClick();
		// Refresh sends Refresh=1; settle then lets that reload finish so it cannot post into the
		// next test.
		StartTest.waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("ActionID=18") && r.contains("Refresh=1")));
		settle(screen);
	}

	/** Waits for the article's load thread to end and its posts to run. */
	private static void settle(BaseActivity screen) throws Exception {
		// The ContentShowView is the first child of contentView's first child.
		ContentShowView view = (ContentShowView) ((ViewGroup) screen.contentView.getChildAt(0)).getChildAt(0);
		StartTest.waitFor(() -> !view.loading);
		// Idling the main looper runs anything the load thread posted before clearing loading.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(RoboMenu menu, int title) {
		// Titles are compared with the resolved string resource, so menu titles must match those
		// resources exactly.
		String text = org.robolectric.RuntimeEnvironment.getApplication().getString(title);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(text)) {
				((org.robolectric.fakes.RoboMenuItem) item).click();
				return;
			}
		}
		// Fails loudly when no entry matches, instead of the test going on without the click.
		throw new AssertionError("no menu item " + text);
	}

	@Test
	public void linksOpenTheirActionOrLoadInTheView() throws Exception {
		BaseActivity screen = open("About us");
		StartTest.waitFor(() -> html(screen).contains("We are a small shop."));
		WebView web = screen.findViewById(R.id.contentwebview);
		// An action: link is intercepted and starts another screen, whose ActionItem is checked
		// here as type 211.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
		ActionItem cart = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(211, cart.type);
		String link = "http://127.0.0.1:8719/content/Show.json?ActionID=19&NavID=2";
		// Show.json links are also intercepted, but they load into this same view; other URLs
		// return false and are left to the WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		StartTest.waitFor(() -> html(screen).contains("The team page."));
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8719/other.html"));
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 10;
		item.actionId = 99;
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No such article", shadowOf(dialog).getTitle().toString());
		// The failure dialog offers two choices; item 0 retries, which the test proves by a new
		// request for ActionID=99.
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		int before = server.requests().size();
		shadowOf(dialog).clickOnItem(0);
		StartTest.waitFor(() -> server.requests().size() > before);
		assertTrue(server.requests().get(server.requests().size() - 1).contains("ActionID=99"));
		settle(screen);
	}
}
