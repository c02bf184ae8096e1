/*
 * Exercises the grid and gallery screens built from a content list: each test opens BaseActivity
 * with an ActionItem whose actionId names the list, polls the adapter count until a page has
 * arrived, then checks titles, labels, prices, paging queries and what taps start or load.
 * content() returns whichever of the grid or the gallery the screen made, and title() reads either
 * item class the adapters hold, so the same checks work for every screen type. Failures are
 * simulated with server.setListsDown, and the resulting dialogs are driven through their buttons
 * or list items.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.ArticleItem;
import unnamed.GridEntry;

/** The content grids and the gallery (types 1102, 1108, 1109), opened in BaseActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentGridTest {
	/**
	 * Server the screens load lists from; tests read its last query and request log.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	static BaseActivity open(int type, int listId) {
		ActionItem item = new ActionItem();
		item.type = type;
		// actionId carries the list id, which reaches the server as the ID query parameter.
		item.actionId = listId;
		item.title = "List " + listId;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static AdapterView content(BaseActivity activity) {
		View grid = activity.findViewById(R.id.contentgrid);
		// Grid screens use R.id.contentgrid; when it is absent the screen is a gallery under
		// R.id.gallery.
		return (AdapterView) (grid != null ? grid : activity.findViewById(R.id.gallery));
	}

	static int count(AdapterView view) {
		// Returns 0 while no adapter is set, so waitFor conditions can poll safely before the
		// first load.
		return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
	}

	/** Clicks the label with this text in the screen's label bar. */
	static void clickLabel(BaseActivity activity, String text) {
		// Each label view is built through the adapter and the one whose text matches is clicked;
		// no match fails the test.
		GridView labels = activity.findViewById(R.id.labelgrid);
		for (int i = 0; i < labels.getAdapter().getCount(); i++) {
			TextView label = labels.getAdapter().getView(i, null, labels).findViewById(R.id.text);
			if (label.getText().toString().equals(text)) {
				label.performClick();
				return;
			}
		}
		throw new AssertionError("no label " + text);
	}

	static String title(AdapterView view, int position) {
		Object item = view.getAdapter().getItem(position);
		// Adapters hold GridEntry or ArticleItem items; any other class fails the cast.
		return item instanceof GridEntry ? ((GridEntry) item).title : ((ArticleItem) item).title;
	}

	@Test
	public void eachScreenShowsItsItemsAndLabels() throws Exception {
		for (int type : new int[] { 1102, 1108, 1109 }) {
			BaseActivity activity = open(type, 21);
			AdapterView grid = content(activity);
			StartTest.waitFor(() -> count(grid) > 0);
			// The same list 21 gives 12 items on type 1102 and 10 on 1108 and 1109.
			assertEquals(type == 1102 ? 12 : 10, count(grid));
			assertEquals("Rose", title(grid, 0));
			GridView labels = activity.findViewById(R.id.labelgrid);
			assertEquals(View.VISIBLE, labels.getVisibility());
			assertEquals(3, labels.getAdapter().getCount());
			assertEquals(View.GONE, activity.overlayView.getVisibility());
		}
		// Only the last screen's query is checked: list 21, page 1.
		Map<String, String> q = server.lastQuery("/content/List.json");
		assertEquals("21", q.get("ID"));
		assertEquals("1", q.get("Page"));
	}

	@Test
	public void theHomeMenuReachesTheGalleryThroughItsGroupTabs() throws Exception {
		main home = StartTest.startHome();
		GridView menu = home.findViewById(R.id.menugrid);
		// Menu entry 0 starts a screen with tabs; tab 3 is "Gallery", which loads list 23 with 5
		// photos.
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		android.widget.LinearLayout tabs = activity.findViewById(R.id.tabs);
		assertEquals("Gallery", ((TextView) tabs.getChildAt(3)).getText().toString());
		tabs.getChildAt(3).performClick();
		AdapterView gallery = content(activity);
		StartTest.waitFor(() -> count(gallery) == 5);
		assertEquals("23", server.lastQuery("/content/List.json").get("ID"));
	}

	@Test
	public void theGalleryLoadsTheNextPageAtThePagesLastItem() throws Exception {
		BaseActivity activity = open(1109, 21);
		Gallery photos = (Gallery) content(activity);
		StartTest.waitFor(() -> count(photos) == 10);
		// Selecting position 9, the last item of the 10-item first page, is what requests page 2;
		// at least 5 more items arrive.
		photos.getOnItemSelectedListener().onItemSelected(photos, null, 9, 9);
		StartTest.waitFor(() -> count(photos) >= 15);
		assertEquals("2", server.lastQuery("/content/List.json").get("Page"));
	}

	@Test
	public void choosingALabelReloadsItsItems() throws Exception {
		BaseActivity activity = open(1102, 21);
		AdapterView grid = content(activity);
		StartTest.waitFor(() -> count(grid) == 12);
		// "Gifts" reloads with CategoryID 2 and 7 items, and its label, at position 2, takes the
		// CustomListColor3 color.
		clickLabel(activity, "Gifts");
		StartTest.waitFor(() -> count(grid) == 7);
		assertEquals("Teddy", title(grid, 0));
		assertEquals("2", server.lastQuery("/content/List.json").get("CategoryID"));
		GridView labels = activity.findViewById(R.id.labelgrid);
		TextView gifts = labels.getAdapter().getView(2, null, labels).findViewById(R.id.text);
		assertEquals(activity.getResources().getColor(R.color.CustomListColor3), gifts.getCurrentTextColor());
	}

	@Test
	public void scrollingToTheEndLoadsMoreAndRefreshStartsOver() throws Exception {
		BaseActivity activity = open(1102, 21);
		GridView grid = (GridView) content(activity);
		StartTest.waitFor(() -> count(grid) == 12);
		// Selecting the last of 12 items and laying the grid out at a fixed size brings the end
		// into view, which loads page 2 and grows the grid to 15.
		grid.setSelection(11);
		grid.layout(0, 0, 300, 200);
		StartTest.waitFor(() -> count(grid) == 15);
		assertEquals("2", server.lastQuery("/content/List.json").get("Page"));

		GridView menu = (GridView) activity.menuPopup.getChildAt(0);
		// Menu entry 1 refreshes: the content is fetched again from page 1, back to 12 items.
		menu.getAdapter().getView(1, null, menu).performClick();
		AdapterView fresh = content(activity);
		StartTest.waitFor(() -> count(fresh) == 12);
		assertEquals("1", server.lastQuery("/content/List.json").get("Page"));
	}

	@Test
	public void tappingAnEntryOpensItsAction() throws Exception {
		BaseActivity activity = open(1108, 21);
		GridView grid = (GridView) content(activity);
		StartTest.waitFor(() -> count(grid) == 10);
		// the gift "Candle": its action marked selected, not its first, opens
		View card = grid.getAdapter().getView(9, null, grid);
		((com.valrador.client2783702.component.MyGridImageTextItem) card).imageView.performClick();
		// Robolectric only records the started intent; its ActionItem extra shows which action the
		// card chose.
		ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(1109, opened.type);
		assertEquals("Candle photos", opened.title);

		BaseActivity gallery = open(1109, 23);
		Gallery photos = (Gallery) content(gallery);
		StartTest.waitFor(() -> count(photos) == 5);
		// In the gallery, an item click also starts the entry's action, here the first photo's.
		photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
		opened = (ActionItem) shadowOf(gallery).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("Rose photos", opened.title);
	}

	@Test
	public void tappingAThumbnailLoadsItsAlbum() throws Exception {
		// Tapping an album card replaces the grid's items with the album's own entries.
		BaseActivity activity = StartTest.openFromMenu(5, 2); // Discover, Albums: list 22
		GridView grid = (GridView) content(activity);
		StartTest.waitFor(() -> count(grid) == 2);
		assertEquals("Winter album", title(grid, 1));
		grid.getAdapter().getView(1, null, grid).performClick();
		// The item-class check tells the album's contents from the album list, since both can hold
		// the same count (2 and 2 below).
		StartTest.waitFor(() -> count(grid) == 1 && grid.getAdapter().getItem(0) instanceof GridEntry);
		assertEquals("Snowman", title(grid, 0));
		assertEquals("32", server.lastQuery("/content/List.json").get("ID"));

		BaseActivity thumbs = open(1102, 22);
		GridView albums = (GridView) content(thumbs);
		StartTest.waitFor(() -> count(albums) == 2);
		albums.getAdapter().getView(0, null, albums).performClick();
		StartTest.waitFor(() -> count(albums) == 2 && albums.getAdapter().getItem(0) instanceof GridEntry);
		assertEquals("Cherry blossom", title(albums, 0));
		// In list 22 on type 1102 the album is loaded by CategoryID 31 instead of by ID.
		assertEquals("31", server.lastQuery("/content/List.json").get("CategoryID"));

		BaseActivity gallery = open(1109, 22);
		Gallery covers = (Gallery) content(gallery);
		StartTest.waitFor(() -> count(covers) == 2);
		assertEquals("Winter album", title(covers, 1));
		covers.getAdapter().getView(0, null, covers).performClick();
		StartTest.waitFor(() -> count(covers) == 2 && covers.getAdapter().getItem(0) instanceof GridEntry);
		assertEquals("Cherry blossom", title(covers, 0));
	}

	@Test
	public void aFailedStatusOffersItsActionsAndRetry() throws Exception {
		BaseActivity activity = StartTest.openFromMenu(5, 3); // Discover, Members' photos: list 29
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		// A failed status shows its title and two items: the page action first, then retry.
		assertEquals("This list is for members only", shadow.getTitle().toString());
		assertEquals(2, shadow.getItems().length);
		assertEquals("Log in", shadow.getItems()[0].toString());
		shadow.clickOnItem(0);
		ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		// The first item starts an action of type 200001.
		assertEquals(200001, opened.type);
		// The request count is taken before the retry click, so the wait below sees only the
		// request it causes.
		int asked = server.requests().size();
		shadow.clickOnItem(1);
		StartTest.waitFor(() -> server.requests().size() > asked);
	}

	@Test
	public void aLoadErrorOffersRetryAndClose() throws Exception {
		server.setListsDown(true);
		BaseActivity activity = open(1102, 21);
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The server comes back before the positive button is pressed, so the retry loads the full
		// 12.
		server.setListsDown(false);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AdapterView grid = content(activity);
		StartTest.waitFor(() -> count(grid) == 12);

		server.setListsDown(true);
		BaseActivity other = open(1108, 21);
		// The latest-dialog lookup still returns the first error until the new screen shows its
		// own.
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The negative button closes the screen that showed the error.
		StartTest.waitFor(() -> other.isFinishing());
	}
	@Test
	public void shopItemsShowPriceStatusAndStruckOriginalPrice() throws Exception {
		BaseActivity activity = open(1108, 21);
		GridView grid = (GridView) content(activity);
		StartTest.waitFor(() -> count(grid) == 10);
		View cell = grid.getAdapter().getView(8, null, grid);
		assertEquals("Teddy bear", ((TextView) cell.findViewById(R.id.title)).getText().toString());
		String yuan = activity.getString(R.string.yuan);
		// The promotion price is shown with a thousands separator ("1,200") while the original
		// price is not ("1500").
		assertEquals(yuan + "1,200", ((TextView) cell.findViewById(R.id.PromotionPrice)).getText().toString());
		TextView original = cell.findViewById(R.id.OriginalPrice);
		assertEquals(yuan + "1500", original.getText().toString());
		// Only the strike-through and anti-alias bits are compared; other paint flags may vary.
		assertEquals(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG,
				original.getPaint().getFlags() & (android.graphics.Paint.STRIKE_THRU_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG));
		assertEquals("Hot", ((TextView) cell.findViewById(R.id.Status)).getText().toString());

		BaseActivity gallery = open(1109, 23);
		Gallery photos = (Gallery) content(gallery);
		StartTest.waitFor(() -> count(photos) == 5);
		View row = photos.getAdapter().getView(3, null, photos);
		assertEquals(yuan + "1,200", ((TextView) row.findViewById(R.id.PromotionPrice)).getText().toString());
		View photo = photos.getAdapter().getView(0, null, photos);
		// Gallery rows bind the same price view, and photo rows show their caption in
		// R.id.childcomment.
		assertEquals("Rose in bloom", ((TextView) photo.findViewById(R.id.childcomment)).getText().toString());
	}
}
