/*
 * Robolectric tests for module pages. Each test opens BaseActivity with an ActionItem of type 1
 * that carries a module id, waits for the module page layout to fill, then finds module views by
 * class among its direct children. It drives them with clicks, touches, menu entries and lifecycle
 * steps. Each test takes its backend from StartTest.standIn in setUp, can rewrite or withhold
 * module pages on it, and reads its request log to count page fetches. Started screens are read
 * from the activity's shadow and, where a flow goes on, built again from that intent with open.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.ModuleGalleryView;
import unnamed.ModuleGridLayout;
import unnamed.ModuleListLayout;
import unnamed.ModuleListView;
import unnamed.ModuleRollerView;
import unnamed.ModuleSearchView;
import unnamed.ModuleTextView;

/** Module pages, opened in BaseActivity as an action item of type 1 does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
	/**
	 * Set in setUp before each test. pageRequests, putModulePage and setModulePagesDown all go
	 * through it, so a test only sees page changes it made itself.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/**
	 * setup() runs create, start and resume before returning, so the page load has begun. The
	 * layout may still be empty, which is why callers go through shown.
	 */
	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Type 1 is the page action that BaseActivity reads under the "ActionItem" key. The title is
	 * derived from the id, so moduleId 2 gives "Page 2".
	 */
	private static Intent pageIntent(int moduleId) {
		ActionItem item = new ActionItem();
		item.type = 1;
		item.moduleId = moduleId;
		item.title = "Page " + moduleId;
		return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
	}

	private static BaseActivity openPage(int moduleId) {
		return open(pageIntent(moduleId));
	}

	/**
	 * Modules are added only after the page arrives, so this waits for both the view and at least
	 * one child. The layout is looked up again on return so the caller gets the current instance.
	 */
	private static ModulePageLayout shown(final BaseActivity activity) throws Exception {
		StartTest.waitFor(() -> activity.findViewById(R.id.modulepage) != null
				&& ((ModulePageLayout) activity.findViewById(R.id.modulepage)).getChildCount() > 0);
		return (ModulePageLayout) activity.findViewById(R.id.modulepage);
	}

	/**
	 * Scans only direct children, in layout order, and returns the first that is an instance of
	 * the type. No match fails the test with an AssertionError naming the class, so a page without
	 * that module cannot pass silently.
	 */
	private static <T> T module(ModulePageLayout page, Class<T> type) {
		for (int i = 0; i < page.getChildCount(); i++) {
			if (type.isInstance(page.getChildAt(i))) {
				return type.cast(page.getChildAt(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The threads that slide galleries, of this page and of the tests before it. */
	private static long slideThreads() {
		// Walks every live thread's stack and counts those with any frame whose class name matches
		// the AutoSlideRunnable or AutoScrollTask regex. Because leftover threads are included,
		// callers compare against a baseline rather than zero.
		return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().matches("unnamed\\.Auto(SlideRunnable|ScrollTask)"))).count();
	}

	private long pageRequests() {
		// Matches on the path prefix, so fetches of any module page with any query are counted.
		// Each page load adds exactly one.
		return server.requests().stream().filter(r -> r.startsWith("/content/ModulePage.json")).count();
	}

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so a second call needs a
	 * second start. The class check keeps a different screen from passing as a BaseActivity item.
	 */
	private static Intent startedItemIntent(BaseActivity activity) throws Exception {
		StartTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		return started;
	}

	private static ActionItem startedItem(BaseActivity activity) throws Exception {
		return (ActionItem) startedItemIntent(activity).getSerializableExtra("ActionItem");
	}

	@Test
	public void pageShowsItsModulesAndTheGallerySlidesByItself() throws Exception {
		BaseActivity activity = StartTest.openFromMenu(5, 0); // Discover, Highlights: module page 1
		ModulePageLayout page = shown(activity);
		// Once modules are in, the overlay must be GONE so it no longer covers the page.
		assertEquals(View.GONE, activity.overlayView.getVisibility());
		final ModuleGalleryView gallery = module(page, ModuleGalleryView.class);
		// These counts come from module page 1 on the backend: 3 gallery pictures and 4 grid
		// cells.
		assertEquals(3, gallery.gallery.getAdapter().getCount());
		assertEquals(4, module(page, ModuleGridLayout.class).grid.getAdapter().getCount());
		ListView list = module(page, ModuleListView.class).listView;
		// getView with a null convertView builds a fresh row, so row text can be read without the
		// list having been laid out.
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.modulelist_text);
		assertEquals("How to order", row.getText().toString());
		assertEquals("Welcome to our shop", module(page, ModuleTextView.class).textView.getText().toString());
		assertNotNull(module(page, ModuleSearchView.class).searchText);
		// The custom module is checked through its first child, which must show the modulenotice
		// string resource.
		assertEquals(activity.getString(R.string.modulenotice),
				((TextView) module(page, unnamed.ModuleCustomView.class).getChildAt(0)).getText().toString());
		// The test never touches the gallery, so reaching position 1 shows that it moved by
		// itself. The point row text then has to follow the new selection.
		StartTest.waitFor(() -> gallery.gallery.getSelectedItemPosition() == 1);
		assertEquals("\u25CB\u25CF\u25CB", gallery.pointView.getText().toString());
	}

	@Test
	public void homeScreenShowsTheConfiguredModulePage() throws Exception {
		// Set before main starts, so the home layout is built from page 2 and contains its list
		// module.
		server.setHomeModulePage(2);
		main home = StartTest.startHome();
		ListView list = module((ModulePageLayout) home.findViewById(R.id.modulepage), ModuleListLayout.class).listView;
		// A tap on the first row must start BaseActivity with that row's ActionItem, titled Deals.
		list.getAdapter().getView(0, null, list).performClick();
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals("Deals", ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void tapOnAGridItemOpensItsSubPage() throws Exception {
		BaseActivity activity = openPage(1);
		GridView grid = module(shown(activity), ModuleGridLayout.class).grid;
		// Cell 2, the third cell, leads to module page 2.
		grid.getAdapter().getView(2, null, grid).performClick();
		StartTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, ((ActionItem) started.getSerializableExtra("ActionItem")).moduleId);
		// The sub page's content travels with the intent under ModulePage.
		assertNotNull(started.getSerializableExtra("ModulePage"));
		// The count is taken after the tap. Opening the started intent must leave it unchanged,
		// which proves the second screen built its page from the extra and not from a new request.
		long fetched = pageRequests();

		BaseActivity offers = open(started);
		assertEquals(fetched, pageRequests());
		ListView list = module(shown(offers), ModuleListLayout.class).listView;
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Two for one", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("On all T-shirts", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		// A tap on the list row opens the row's own action.
		row.performClick();
		assertEquals("Deals", startedItem(offers).title);
	}

	@Test
	public void rollerFlipsItsPagesAndASelectButtonOpensTheSelectedAction() throws Exception {
		BaseActivity activity = StartTest.openFromMenu(5, 0); // Discover, Highlights: module page 1
		final ModuleRollerView roller = module(shown(activity), ModuleRollerView.class);
		// Waits until the first container holds exactly one entry with the first roller text. The
		// second container is then checked for the other entry.
		StartTest.waitFor(() -> roller.roller.firstContainer.getChildCount() == 1 && "Members save 10%".equals(
				((TextView) roller.roller.firstContainer.getChildAt(0).findViewById(R.id.text)).getText().toString()));
		assertEquals("Shop opens at 9:00", ((TextView) roller.roller.secondContainer.getChildAt(0).findViewById(R.id.text)).getText().toString());

		ModulePageLayout page = (ModulePageLayout) activity.findViewById(R.id.modulepage);
		View offers = null;
		// The loop keeps the last text module that reads "Today's offers". Tapping it must start
		// the Deals action.
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChildAt(i) instanceof ModuleTextView
					&& ((ModuleTextView) page.getChildAt(i)).textView.getText().toString().equals("Today's offers")) {
				offers = page.getChildAt(i);
			}
		}
		offers.performClick();
		StartTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("Deals", ((ActionItem) started.getSerializableExtra("ActionItem")).title);
		// the chosen action opens with its siblings as tabs, its own selected
		BaseActivity deals = open(started);
		android.widget.LinearLayout tabs = deals.findViewById(R.id.tabs);
		// Two sibling tabs: Offers first, and the chosen action second and selected.
		assertEquals(2, tabs.getChildCount());
		assertEquals("Offers", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertTrue(tabs.getChildAt(1).isSelected());
		// Switching to the first tab loads that sibling's module page, whose list starts with "Two
		// for one".
		tabs.getChildAt(0).performClick();
		ListView offersList = module(shown(deals), ModuleListLayout.class).listView;
		assertEquals("Two for one", ((TextView) offersList.getAdapter().getView(0, null, offersList).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void searchOpensTheResultsForTheTypedWords() throws Exception {
		BaseActivity activity = openPage(1);
		ModuleSearchView search = module(shown(activity), ModuleSearchView.class);
		search.searchText.setText("red shoes");
		// The button starts an ActionItem of type 2 whose url carries the typed words
		// form-encoded, so "red shoes" becomes q=red+shoes.
		search.searchButton.performClick();
		ActionItem item = startedItem(activity);
		assertEquals(2, item.type);
		assertEquals("http://127.0.0.1:8719/search.html?q=red+shoes", item.url);
	}

	@Test
	public void refreshFromTheMenuShowsTheChangedPage() throws Exception {
		BaseActivity home = StartTest.openFromMenu(5, 0); // Discover, Highlights: module page 1
		GridView grid = module(shown(home), ModuleGridLayout.class).grid;
		grid.getAdapter().getView(2, null, grid).performClick();
		// The sub page is opened as its own screen, so the refresh below acts on page 2 and not on
		// the home page.
		BaseActivity activity = open(startedItemIntent(home));
		shown(activity);
		// Page 2 is replaced after it was shown, so only a new fetch can make the change visible.
		// The new page holds a single Type 4 module titled "Closed today".
		server.putModulePage(2, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Closed today\"}]}]}");
		// The first child of menuPopup is the menu grid, and entry 1 is the one that reloads the
		// page.
		GridView menu = (GridView) activity.menuPopup.getChildAt(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		final ModulePageLayout page = shown(activity);
		// shown() returns as soon as any child exists, so this also waits for the first child to
		// become the text module. A child count of 1 then shows the old modules were removed and
		// not kept alongside.
		StartTest.waitFor(() -> page.getChildAt(0) instanceof ModuleTextView);
		assertEquals("Closed today", ((ModuleTextView) page.getChildAt(0)).textView.getText().toString());
		assertEquals(1, page.getChildCount());
	}

	@Test
	public void aPageLaidOutAgainWithoutItsGalleriesStopsTheirSlideThreads() throws Exception {
		// Baseline taken before page 1 opens, so threads left by other tests do not count against
		// this one.
		long slideThreads = slideThreads();
		BaseActivity activity = StartTest.openFromMenu(5, 0); // Discover, Highlights: module page 1
		module(shown(activity), ModuleGalleryView.class);
		server.putModulePage(1, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Closed today\"}]}]}");
		final Throwable[] thrown = new Throwable[1];
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Uncaught exceptions from any thread are recorded rather than lost. The previous handler
		// is restored in finally, even when an assertion fails.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		try {
			GridView menu = (GridView) activity.menuPopup.getChildAt(0);
			menu.getAdapter().getView(1, null, menu).performClick();
			StartTest.waitFor(() -> shown(activity).getChildAt(0) instanceof ModuleTextView);
			// 3.5 s of real time lets stopped slide threads end. Their number must then be back to
			// the baseline, and no thread may have thrown.
			Thread.sleep(3500);
			assertEquals(slideThreads, slideThreads());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertNull(thrown[0]);
	}

	@Test
	public void loadErrorShowsItsDialogAndRetryLoadsThePage() throws Exception {
		// With module pages down, the first load fails and an AlertDialog appears.
		server.setModulePagesDown(true);
		BaseActivity activity = openPage(1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		server.setModulePagesDown(false);
		// The positive button retries. The server is up again by then, so the page fills.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(shown(activity).getChildCount() > 0);
	}

	@Test
	public void closeOnTheLoadErrorLeavesTheScreen() throws Exception {
		server.setModulePagesDown(true);
		BaseActivity activity = openPage(1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the pending main-looper work that the negative button queued before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedPageOffersRetryWhichLoadsItOnceItExists() throws Exception {
		// Module page 9 does not exist yet, so the load is refused and a list dialog offers retry
		// as item 0.
		BaseActivity activity = openPage(9);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		AdapterView<?> choices = refused.getListView();
		assertEquals(activity.getString(R.string.retry), choices.getAdapter().getItem(0).toString());
		server.putModulePage(9, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Back soon\"}]}]}");
		// Retrying after page 9 has been added loads it into the same screen.
		shadowOf(refused).clickOnItem(0);
		assertEquals("Back soon", ((ModuleTextView) shown(activity).getChildAt(0)).textView.getText().toString());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void wallShowsShopsPostsAndThreadsAndATapOpensTheRowsAction() throws Exception {
		// Page 3's list mixes row kinds. Positions 0 to 3 are a shop, a post, a forwarded post and
		// a forum thread, and positions 4 to 7 hold further items.
		BaseActivity activity = openPage(3);
		ListView wall = module(shown(activity), ModuleListView.class).listView;
		View shop = wall.getAdapter().getView(0, null, wall);
		assertEquals("Tea House", text(shop, R.id.wbwall_shop_title));
		assertEquals("Fresh tea every day", text(shop, R.id.wbwall_shop_summary));
		View post = wall.getAdapter().getView(1, null, wall);
		assertEquals("Spring tea has arrived.", text(post, R.id.Content));
		// The comment count is the comment string with the number appended, for example the string
		// followed by 2.
		assertEquals(activity.getString(R.string.comment) + 2, text(post, R.id.CommentNumber));
		// A plain post hides the forwarded block. A forwarded post shows the source name and hides
		// its own picture.
		assertEquals(View.GONE, post.findViewById(R.id.reTweet).getVisibility());
		View forward = wall.getAdapter().getView(2, null, wall);
		assertEquals("@Li Lei:", text(forward, R.id.reTweetName));
		assertEquals(View.GONE, forward.findViewById(R.id.Picture).getVisibility());
		assertEquals("Clay or glass teapots?", text(wall.getAdapter().getView(3, null, wall), R.id.wbwall_forum_title));
		shop.performClick();
		// A tap on the shop row starts its action, of type 301.
		assertEquals(301, startedItem(activity).type);

		// a pressed row shows the pressed colour, and its stripe again when let go
		long t = SystemClock.uptimeMillis();
		shop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(activity.getResources().getColor(R.color.navitempressColor), ((android.graphics.drawable.ColorDrawable) shop.getBackground()).getColor());
		shop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		// After ACTION_UP, row 0 goes back to altEvenColor from the page's colour scheme, its
		// even-row stripe.
		assertEquals(ModulePageLayout.getColorScheme(shown(activity)).altEvenColor, ((android.graphics.drawable.ColorDrawable) shop.getBackground()).getColor());

		// a reused row keeps nothing of its last item; an item without wall data is an empty row
		View corner = wall.getAdapter().getView(4, shop, wall);
		assertEquals("", text(corner, R.id.wbwall_shop_summary));
		assertNull(((ImageView) corner.findViewById(R.id.wbwall_shop_image)).getDrawable());
		View nameless = wall.getAdapter().getView(5, post, wall);
		assertEquals("", text(nameless, R.id.Name));
		assertNull(((ImageView) nameless.findViewById(R.id.Avatar)).getDrawable());
		// A thread row built for position 3 is reused for position 6. Its date must be emptied and
		// its image must not stay clickable.
		View thread = wall.getAdapter().getView(6, wall.getAdapter().getView(3, null, wall), wall);
		assertEquals("", text(thread, R.id.wbwall_forum_date));
		assertFalse(thread.findViewById(R.id.wbwall_forum_image).isClickable());
		// Item 7 must still yield a view when no convertView is given.
		assertNotNull(wall.getAdapter().getView(7, null, wall));
	}

	/** A swipe to the right across the page, from x to x + 280, at height y of the screen's swipe layer. */
	private static void swipe(BaseActivity activity, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up, 50 ms apart, with x advancing 140 at each step. They go straight to
		// slidingView, so x and y are in that view's coordinates.
		activity.slidingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.slidingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 140, y, 0));
		activity.slidingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 280, y, 0));
	}

	@Test
	public void aSwipeToTheRightClosesThePageButNotOnAGalleryPastItsFirstPicture() throws Exception {
		BaseActivity activity = openPage(1);
		final ModuleGalleryView gallery = module(shown(activity), ModuleGalleryView.class);
		// Waits until the gallery is past its first picture, the state in which a swipe over it
		// must not close the screen.
		StartTest.waitFor(() -> gallery.gallery.getSelectedItemPosition() == 1 && "\u25CB\u25CF\u25CB".equals(gallery.pointView.getText().toString()));
		int[] layer = new int[2];
		int[] at = new int[2];
		activity.slidingView.getLocationInWindow(layer);
		gallery.gallery.getLocationInWindow(at);
		// The gallery's window y minus the layer's window y, plus half the gallery height, puts
		// the swipe mid-gallery in slidingView coordinates. The activity has to stay open.
		swipe(activity, 10, at[1] - layer[1] + gallery.gallery.getHeight() / 2);
		assertFalse(activity.isFinishing());
		// 20 px below the gallery's bottom edge, the same swipe finishes the activity.
		swipe(activity, 10, at[1] - layer[1] + gallery.gallery.getHeight() + 20);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void comingBackToThePageShowsItAsItIsNow() throws Exception {
		// The controller is kept so the lifecycle can be driven below.
		ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(2)).setup();
		shown(screen.get());
		long fetched = pageRequests();
		server.putModulePage(2, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Closed today\"}]}]}");
		// Leaving and returning through pause, stop, restart, start and resume. Resume must fetch
		// the page once more, exactly one request beyond the first show, and show the replaced
		// content.
		screen.pause().stop().restart().start().resume();
		final ModulePageLayout page = shown(screen.get());
		StartTest.waitFor(() -> page.getChildAt(0) instanceof ModuleTextView);
		assertEquals("Closed today", ((ModuleTextView) page.getChildAt(0)).textView.getText().toString());
		assertEquals(fetched + 1, pageRequests());
	}
}
