/*
 * Drives a shop's home screen and its picture wall through BaseActivity with Robolectric, checking
 * both what the screens show and the query parameters the server receives. The helpers reach the
 * shop home by the app's own taps: home, footer, the article's link, then a feed row. They then
 * poll with StartTest.waitFor, which runs the main looper between checks, until the category panel
 * or the goods list has filled. cell reads a text from a row view the adapter builds anew, so it
 * sees the adapter's data as it is now.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopShopHomeView;

import stubs.BackendStandIn;
import unnamed.ActionItem;

/** A shop's home and the picture wall, in BaseActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
	/**
	 * Reset by StartTest.standIn before each test; tests read back the cid and keywords it
	 * received.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/**
	 * Opens the screen directly from an intent carrying an ActionItem, skipping the taps that lead
	 * there; setup() runs create, start and resume first.
	 */
	private static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/** Tea House's shop home as the app reaches it: home, footer, the Shop article's friends' feed, a row's shop. */
	private static BaseActivity openShopHome() throws Exception {
		BaseActivity feed = StartTest.openShopLink(2);
		// The cast below needs the feed adapter wrapped in a HeaderViewListAdapter; row 0's
		// enterShopLayout is clicked on a freshly built row view.
		ListView list = WeiboTest.friendsFeed(feed);
		((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list).findViewById(R.id.enterShopLayout).performClick();
		return GoodsTest.opened(feed);
	}

	/** The shop home's category panel once its categories are loaded. */
	private static ExpandableListView categories(BaseActivity screen) throws Exception {
		// The shop home is the content view's first child, and its categories live in the filter
		// popup, which is read here without a tap to open it.
		WeShopShopHomeView home = (WeShopShopHomeView) screen.contentView.getChildAt(0);
		ExpandableListView categories = WeShopShopHomeView.getFilterPopup(home).findViewById(R.id.listview);
		// The categories load after the screen is built, so the adapter is null until then.
		StartTest.waitFor(() -> categories.getExpandableListAdapter() != null);
		return categories;
	}

	/** The shop home's goods list once it shows rows rows (two goods to a row). */
	private static ListView goods(BaseActivity screen, int rows) throws Exception {
		ListView list = screen.findViewById(R.id.shop_goods);
		// Waiting on the row count, not just a non-null adapter, tells the full list (3 rows) from
		// a narrowed one (1 row).
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static String cell(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void shopHomeShowsItsGoodsTwoToARow() throws Exception {
		BaseActivity screen = openShopHome();
		// Three rows with the last half empty means five goods: two each in rows 0 and 1, and only
		// a left item in row 2.
		ListView list = goods(screen, 3);
		assertEquals("Red wool scarf", cell(list, 0, R.id.left_info));
		assertEquals("Blue cotton scarf", cell(list, 0, R.id.right_info));
		assertEquals("\u00a545.00", cell(list, 1, R.id.right_price));
		View lone = list.getAdapter().getView(2, null, list);
		assertEquals(View.INVISIBLE, lone.findViewById(R.id.right_layout).getVisibility());
		// a touch on the goods, with nothing typed and nothing focused, folds the search box
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(screen.findViewById(R.id.shop_search).isFocusable());
		lone.findViewById(R.id.left_layout).performClick();
		// The lone left item starts the goods page, whose ActionItem carries that goods' id, 8.
		ActionItem opened = (ActionItem) org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("ItemID=8", opened.actionParam);
	}

	@Test
	public void categoryAndSearchNarrowTheGoods() throws Exception {
		BaseActivity screen = openShopHome();
		goods(screen, 3);
		ExpandableListView categories = categories(screen);
		// Child 1 of group 0 is the Gloves and hats category, built from the panel's adapter and
		// clicked directly.
		View gloves = categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories);
		assertEquals("Gloves and hats", ((TextView) gloves.findViewById(R.id.name)).getText().toString());
		gloves.performClick();
		ListView list = goods(screen, 1);
		assertEquals("Leather gloves", cell(list, 0, R.id.left_info));
		// The narrowed search sent the category's id, 12, as cid.
		assertEquals("12", server.lastQuery("/weshop/shop/WsSearchItems.json").get("cid"));

		EditText search = screen.findViewById(R.id.shop_search);
		search.performClick();
		assertTrue(search.isFocused());
		org.robolectric.Shadows.shadowOf(screen).setCurrentFocus(search); // Robolectric keeps the activity's focus apart
		search.setText("scarf");
		// The keyboard's search action sends a new search with keywords=scarf.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartTest.waitFor(() -> "scarf".equals(server.lastQuery("/weshop/shop/WsSearchItems.json").get("keywords")));
		ListView found = goods(screen, 1);
		// The gloves list also had one row, so the row count cannot show that the search results
		// arrived; the row's text can.
		StartTest.waitFor(() -> cell(found, 0, R.id.left_info).equals("Red wool scarf"));
		list = found;
		assertEquals("Blue cotton scarf", cell(list, 0, R.id.right_info));
		// A search leaves the box emptied.
		assertEquals("", search.getText().toString());
	}

	@Test
	public void refreshFromTheMenuReloadsTheChosenCategory() throws Exception {
		BaseActivity screen = openShopHome();
		goods(screen, 3);
		ExpandableListView categories = categories(screen);
		categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
		goods(screen, 1);
		// Counting the searches so far lets the wait below see the refresh's new request, so
		// lastQuery then reads that one; a cid of 12 shows the chosen category was kept.
		long searches = server.requests().stream().filter(r -> r.startsWith("/weshop/shop/WsSearchItems.json")).count();
		GridView menu = (GridView) screen.menuPopup.getChildAt(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		StartTest.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/weshop/shop/WsSearchItems.json")).count() > searches);
		ListView list = goods(screen, 1);
		assertEquals("Leather gloves", cell(list, 0, R.id.left_info));
		assertEquals("12", server.lastQuery("/weshop/shop/WsSearchItems.json").get("cid"));
	}

	@Test
	public void unknownShopShowsTheServersMessage() throws Exception {
		// The server does not know shop 9 and answers with an error message, which the screen
		// shows in an AlertDialog.
		open(200010, "&shopId=9");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals("No such shop", org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void pictureWallShowsItsPicturesAtScreenWidth() throws Exception {
		// the goods page's more pictures: goods 5's description pictures, 800x600 and 800x400
		BaseActivity goods = open(200004, "ItemID=5");
		// The click waits for morepic to exist and for the loading overlay to be hidden, so it
		// lands on a finished page.
		StartTest.waitFor(() -> goods.findViewById(R.id.morepic) != null && goods.overlayView.getVisibility() == View.GONE);
		goods.findViewById(R.id.morepic).performClick();
		BaseActivity screen = GoodsTest.opened(goods);
		// The wall is a ScrollView holding one LinearLayout, with one child per picture.
		LinearLayout wall = (LinearLayout) ((ScrollView) screen.contentView.getChildAt(0)).getChildAt(0);
		assertEquals(2, wall.getChildCount());
		// Each picture takes the screen's width and a height that keeps its aspect: on a 480-pixel
		// screen 800x600 gives 480*600/800 = 360, and 800x400 gives 240, half the width.
		assertEquals(screen.screenWidth, wall.getChildAt(0).getLayoutParams().width);
		assertEquals(screen.screenWidth * 600 / 800, wall.getChildAt(0).getLayoutParams().height);
		assertEquals(screen.screenWidth / 2, wall.getChildAt(1).getLayoutParams().height);
		// Sizes are set before these waits; the test then waits for the overlay to leave and for
		// the second image to get its drawable.
		StartTest.waitFor(() -> screen.overlayView.getVisibility() != View.VISIBLE);
		StartTest.waitFor(() -> ((ImageView) wall.getChildAt(1)).getDrawable() != null);
	}
}
