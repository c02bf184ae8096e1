/*
 * Drives the app's map, shops-around and shake screens under Robolectric and checks what each
 * screen shows and which activity it starts. Data comes from the server that StartTest.standIn()
 * sets up. Each test reaches its screen through StartTest.openFromMenu with a menu group and item,
 * then waits with StartTest.waitFor for the asynchronous load. It then simulates taps, location
 * fixes or accelerometer events through Robolectric shadows. Robolectric records started
 * activities without running them, so a test builds the next activity itself from the Intent the
 * screen recorded. Location and sensor state is set on the application's system services, so it
 * has to be in place before the screen that reads it acts.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGMapView;
import com.valrador.client2783702.view.CListMapView;
import com.valrador.client2783702.view.WeShopAroundView;
import com.valrador.client2783702.view.WeiboDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.MapOverlay;
import unnamed.ShopInfo;

/** Maps, shops around and shake, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		// Runs before each test, so each test starts with the server from StartTest.standIn().
		server = StartTest.standIn();
	}

	/** The map list of the stand-in's list 91 (home menu, Nearby, Map), once its markers are set. */
	private BaseActivity mapList() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(4, 1);
		// The markers arrive asynchronously; waiting for a first overlay keeps the tests below
		// from reading an empty overlay list.
		StartTest.waitFor(() -> map(screen).getOverlays().size() > 0);
		return screen;
	}

	private static MapView map(BaseActivity screen) {
		// The map list is the first child of the screen's content view; the cast throws
		// ClassCastException if another view is there.
		return CListMapView.getMapView((CListMapView) screen.contentView.getChildAt(0));
	}

	/**
	 * Taps the overlay's item at index by calling ItemizedOverlay.onTap(int) through reflection,
	 * because that method is not public. setAccessible lets the call through, and an exception
	 * thrown inside arrives wrapped in InvocationTargetException.
	 */
	private static void tap(MapOverlay overlay, int index) throws Exception {
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		onTap.setAccessible(true);
		onTap.invoke(overlay, index);
	}

	@Test
	public void mapListMarkersCardAndOpen() throws Exception {
		BaseActivity screen = mapList();
		MapView map = map(screen);
		// Latitude in microdegrees: 39.915 degrees × 1,000,000 = 39915000, the map's centre once
		// the markers are set.
		assertEquals(39915000, map.getMapCenter().getLatitudeE6());
		MapOverlay overlay = (MapOverlay) map.getOverlays().get(0);
		// Two markers in one overlay; item 1's longitude 116414000 is 116.414 degrees.
		assertEquals(2, overlay.size());
		assertEquals(116414000, overlay.getItem(1).getPoint().getLongitudeE6());
		// first tap: the popup shows the title; second tap: the item's card opens
		tap(overlay, 0);
		// The popup belongs to the map list view and is read through its static getter.
		View popup = CListMapView.getPopupView((CListMapView) screen.contentView.getChildAt(0));
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("Tea house", ((TextView) popup.findViewById(R.id.title)).getText().toString());
		// Tapping the same item a second time starts MapCardActivity rather than showing the popup
		// again.
		tap(overlay, 0);
		Intent card = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		// The card is built from the recorded Intent, since Robolectric does not run it on its
		// own.
		MapCardActivity cardScreen = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		// The phone text fills in once the card's details load, so the address is checked only
		// after it.
		StartTest.waitFor(() -> ((TextView) cardScreen.findViewById(R.id.phonetemptext)).getText().length() > 0);
		assertEquals("1 East Chang'an Avenue", ((TextView) cardScreen.findViewById(R.id.addressText)).getText().toString());
		cardScreen.findViewById(R.id.layout_phone).performClick();
		// Clicking the phone row starts an activity whose data is the number as a tel: URI.
		assertEquals("tel:010-65120001", shadowOf(cardScreen).getNextStartedActivity().getDataString());
		// The same pair of taps on item 1 opens the other marker's page.
		tap(overlay, 1);
		tap(overlay, 1);
		// the other marker's page opens at its address
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), page.getComponent().getClassName());
		// The page address reaches PhoneGap as the url extra, on the server's local address and
		// port.
		assertEquals("http://127.0.0.1:8719/web/bookshop.html", page.getStringExtra("url"));
		PhoneGap bookshop = Robolectric.buildActivity(PhoneGap.class, page).setup().get();
		// Waits until the ad layout exists and its image has loaded, because the touch below needs
		// both.
		StartTest.waitFor(() -> bookshop.adLayout != null && bookshop.adImage.getDrawable() != null);
		// A raw ACTION_DOWN at (1, 1) goes to the ad layout; after it the test only waits for the
		// web view's last loaded URL to equal the url extra.
		bookshop.adLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The web view is the first child of PhoneGap's root layout.
		android.webkit.WebView web = (android.webkit.WebView) PhoneGap.getRootLayout(bookshop).getChildAt(0);
		StartTest.waitFor(() -> page.getStringExtra("url").equals(shadowOf(web).getLastLoadedUrl()));
	}

	@Test
	public void locateCentresOnTheCurrentLocation() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// A GPS fix at 31.2345678, 121.4737, stamped with the current time, is handed to the
		// location manager before the screen opens.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.2345678);
		here.setLongitude(121.4737);
		here.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).simulateLocation(here);
		BaseActivity screen = mapList();
		screen.findViewById(R.id.locate).performClick();
		// 31.2345678 × 1,000,000 = 31234567.8; the wait expects 31234567, so the fraction is
		// dropped, not rounded. Longitude 121.4737 gives 121473700 exactly.
		StartTest.waitFor(() -> map(screen).getMapCenter().getLatitudeE6() == 31234567);
		assertEquals(121473700, map(screen).getMapCenter().getLongitudeE6());
	}

	@Test
	public void aSecondMapListClosedLeavesTheFirstOneItsOwnMap() throws Exception {
		BaseActivity first = mapList();
		// The second screen is built from the first one's Intent, so both show the same list.
		ActivityController<BaseActivity> second = Robolectric.buildActivity(BaseActivity.class, first.getIntent()).setup();
		((LinearLayout) second.get().findViewById(R.id.tabs)).getChildAt(1).performClick();
		// Clicking its second tab shows the map list; the wait is for the second screen's own
		// markers.
		StartTest.waitFor(() -> map(second.get()).getOverlays().size() > 0);
		// Taking the second screen through pause, stop and destroy must leave the first screen's
		// map working, which the tap below checks.
		second.pause().stop().destroy();
		tap((MapOverlay) map(first).getOverlays().get(0), 0);
		// The title is looked up under the first screen's mapview, so a title shown only on the
		// second screen would not pass.
		assertEquals("Tea house", ((TextView) first.findViewById(R.id.mapview).findViewById(R.id.title)).getText().toString());
	}

	/**
	 * Sets a GPS fix the same way as the locate test, with the provider enabled and the fix
	 * stamped now; callers run it before the screen that reads location.
	 */
	private static void locateAt(double latitude, double longitude) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).simulateLocation(here);
	}

	/**
	 * Depth-first search for the first ListView at or under root, children in index order. A leaf
	 * that is neither a ListView nor a ViewGroup ends its branch, and null comes back when no
	 * ListView is found.
	 */
	private static ListView firstList(View root) {
		if (root instanceof ListView) return (ListView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ListView found = firstList(((ViewGroup) root).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	private static String shopName(ListView list, int position) {
		// The adapter's items are ShopInfo objects; name is read from the item at position.
		return ((ShopInfo) list.getAdapter().getItem(position)).name;
	}

	/** The shops around (home menu, Nearby), once their first page shows. */
	private BaseActivity shopsAround() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(4, 0);
		ListView list = screen.findViewById(R.id.shop_around_list);
		// Waits until the adapter exists and the first page has at least one shop.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return screen;
	}

	@Test
	public void shopsAroundByDistrictAndWordAndMorePages() throws Exception {
		// Placed at 39.94, 116.42 before the list opens, so the nearest-first order below is
		// measured from there.
		locateAt(39.94, 116.42);
		BaseActivity screen = shopsAround();
		ListView list = screen.findViewById(R.id.shop_around_list);
		// The first page holds 10 shops. onScroll with first visible 5, 5 visible and 10 in total
		// reaches the end, and the second page adds 4 for 14.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Bakery 11", shopName(list, 0)); // the nearest one first
		// scrolling to the end loads the second (last) page
		WeShopAroundView.getScrollListener((WeShopAroundView) screen.contentView.getChildAt(0)).onScroll(list, 5, 5, 10);
		// the page's update fills the list on the main thread and ends before the next load
		StartTest.waitFor(() -> list.getAdapter().getCount() == 14 && !WeShopAroundView.isLoading((WeShopAroundView) screen.contentView.getChildAt(0)));
		// a district
		screen.findViewById(R.id.shop_around_district).performClick();
		// The district choice is a dialog; its list is found by searching the dialog window's
		// decor view.
		ListView districts = firstList(WeShopAroundView.getDistrictDialog().getWindow().getDecorView());
		// Position 1 picks the second district, which the button then shows as Xicheng.
		districts.performItemClick(null, 1, 1);
		list.scrollListBy(list.getHeight()); // a drag before the district's page shows
		// Five shops from that district replace the 14 loaded before.
		StartTest.waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("Xicheng", ((TextView) screen.findViewById(R.id.shop_around_district)).getText().toString());
		// a word, within the district
		EditText search = screen.findViewById(R.id.shop_around_search);
		search.setText("Bakery");
		// The IME search action starts the search; both matches keep the district filter.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartTest.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Bakery 11", shopName(list, 0));
		assertEquals("Bakery 5", shopName(list, 1));
		// a shop opens its page
		list.performItemClick(null, 1, 1);
		// GoodsTest.opened builds the screen that the list row started.
		BaseActivity bakery = GoodsTest.opened(screen);
		StartTest.waitFor(() -> "Bakery 5".equals(((TextView) bakery.findViewById(R.id.shopName)).getText().toString()));
	}

	@Test
	public void shopPageAndDial() throws Exception {
		BaseActivity around = shopsAround();
		((ListView) around.findViewById(R.id.shop_around_list)).performItemClick(null, 0, 0);
		BaseActivity shop = GoodsTest.opened(around);
		// The shop's details load after the screen opens; name and promotion are checked once the
		// address has arrived.
		StartTest.waitFor(() -> ((TextView) shop.findViewById(R.id.shop_address)).getText().length() > 0);
		assertEquals("Tea house 1", ((TextView) shop.findViewById(R.id.shopName)).getText().toString());
		assertEquals("1 Dongcheng Road", ((TextView) shop.findViewById(R.id.shop_address)).getText().toString());
		assertEquals("10% off on weekdays", ((TextView) shop.findViewById(R.id.shop_promotion)).getText().toString());
		shop.findViewById(R.id.shop_phone_layout).performClick();
		Intent dial = shadowOf(shop).getNextStartedActivity();
		// The phone row starts a DIAL activity, which shows the number without calling it.
		assertEquals("android.intent.action.DIAL", dial.getAction());
		assertEquals("tel:010-66000001", dial.getDataString());
	}

	/** A jolt of the phone: 2 g along x, as the accelerometer reports it. */
	private static void jolt(SensorManager sensors) throws Exception {
		// Thread.sleep uses real time, so each jolt adds over a second to the test.
		Thread.sleep(1100); // one shake a second
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 19.6 m/s² along x is 2 × 9.8; the event goes to the listeners registered with the sensor
		// manager.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { 19.6f, 0, 0 }).build());
	}

	@Test
	public void shakeShowsFindsThatOpen() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is added before the shake screen opens, so that getDefaultSensor finds
		// one.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity screen = StartTest.openFromMenu(4, 3);
		TextView goods = screen.findViewById(R.id.shake_goods_name);
		jolt(sensors);
		StartTest.waitFor(() -> goods.getText().length() > 0);
		assertEquals("Cotton T-shirt", goods.getText().toString());
		assertEquals("\u00a512.50", ((TextView) screen.findViewById(R.id.shake_goods_price)).getText().toString());
		// each find opens a screen that shows it
		screen.findViewById(R.id.shake_goods).performClick();
		BaseActivity item = found(screen);
		// The item screen must show its title and hide its overlay view before the title is read.
		StartTest.waitFor(() -> item.findViewById(R.id.txtTitle) != null && item.overlayView.getVisibility() == View.GONE);
		assertEquals("Cotton T-shirt (new)", ((TextView) item.findViewById(R.id.txtTitle)).getText().toString());
		jolt(sensors);
		// Each further jolt shows another kind of find: a post, then a user, then a picture. The
		// goods row is hidden once the post shows.
		StartTest.waitFor(() -> screen.findViewById(R.id.shake_post).getVisibility() == View.VISIBLE);
		assertEquals("Poster 2:", ((TextView) screen.findViewById(R.id.shake_post_author)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.shake_goods).getVisibility());
		screen.findViewById(R.id.shake_post).performClick();
		BaseActivity post = found(screen);
		// The post's content is read from the detail page view once the screen has created it.
		StartTest.waitFor(() -> post.weiboPage != null && "Worth a try".equals(WeiboDetailPageView.getContent(post.weiboPage).getText().toString()));
		jolt(sensors);
		StartTest.waitFor(() -> screen.findViewById(R.id.shake_user).getVisibility() == View.VISIBLE);
		assertEquals("Lily", ((TextView) screen.findViewById(R.id.shake_user_name)).getText().toString());
		screen.findViewById(R.id.shake_user).performClick();
		BaseActivity centre = found(screen);
		StartTest.waitFor(() -> centre.findViewById(R.id.nickName) != null && "Lily".equals(((TextView) centre.findViewById(R.id.nickName)).getText().toString()));
		jolt(sensors);
		StartTest.waitFor(() -> screen.findViewById(R.id.shake_picture).getVisibility() == View.VISIBLE);
		screen.findViewById(R.id.shake_picture).performClick();
		BaseActivity picture = found(screen);
		// The picture screen loads the picture's URL into its web view.
		assertEquals("http://127.0.0.1:8719/images/lake.png", shadowOf((android.webkit.WebView) picture.findViewById(R.id.webview)).getLastLoadedUrl());
		// another tab stops listening for shakes
		((android.widget.LinearLayout) screen.findViewById(R.id.tabs)).getChildAt(2).performClick();
		// With another tab chosen, no sensor listener remains registered.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	/** The screen that a find opened. */
	private static BaseActivity found(BaseActivity shake) throws Exception {
		// peek leaves the Intent in place so the wait can poll; getNextStartedActivity then takes
		// it.
		StartTest.waitFor(() -> shadowOf(shake).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(shake).getNextStartedActivity()).setup().get();
	}

	/** The Google map list (home menu, Nearby, Google map), once its markers are set. */
	private CListGMapView googleMapList() throws Exception {
		BaseActivity screen = StartTest.openFromMenu(4, 2);
		// The menu item starts CListGMapView as its own activity, built here from the recorded
		// Intent.
		CListGMapView map = Robolectric.buildActivity(CListGMapView.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		// Waits for both markers, which the rest of the test indexes.
		StartTest.waitFor(() -> CListGMapView.getMap(map).getMarkers().size() == 2);
		return map;
	}

	@Test
	public void googleMapMarkersAndLocate() throws Exception {
		CListGMapView screen = googleMapList();
		GoogleMap map = CListGMapView.getMap(screen);
		// The camera starts at latitude 39.915, the same centre as the other map list, to within
		// 1e-9.
		assertEquals(39.915, map.getCameraTarget().latitude, 1e-9);
		Marker tea = map.getMarkers().get(0);
		// clickMarker returns the info window view, whose title is the marker's name.
		View info = map.clickMarker(tea);
		assertEquals("Tea house", ((TextView) info.findViewById(R.id.title)).getText().toString());
		map.clickMap(new LatLng(0, 0)); // clears the pick: the next tap picks again
		map.clickMarker(tea);
		// After the pick is cleared, one click only picks the marker again, so nothing is started.
		assertNull(shadowOf(screen).getNextStartedActivity());
		map.clickMarker(tea);
		// A second click on the picked marker opens MapCardActivity.
		assertEquals(MapCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		locateAt(31.2345678, 121.4737);
		screen.findViewById(R.id.locate).performClick();
		// Unlike the other map's microdegrees, the target keeps the full double 31.2345678.
		StartTest.waitFor(() -> map.getCameraTarget().latitude == 31.2345678);
		// Locating also turns on the map's own my-location layer.
		assertTrue(map.isMyLocationEnabled());
	}

	@Test
	public void locateWithLocationOffOpensTheSettings() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Both GPS and network providers are off, so no fix is available.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView screen = googleMapList();
		screen.findViewById(R.id.locate).performClick();
		// The my-location flag still turns on, and a LOCATION_SOURCE_SETTINGS activity starts in
		// place of a move.
		StartTest.waitFor(() -> CListGMapView.isMyLocationOn(screen));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		// The camera stays at its starting latitude, 39.915.
		assertEquals(39.915, CListGMapView.getMap(screen).getCameraTarget().latitude, 1e-9);
	}

	@Test
	public void shakeThatFindsNothingPromptsAndShakesAgain() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActionItem item = new ActionItem();
		// The item points the shake screen at /content/NoSuchShake.json; the test expects the
		// prompt below rather than a find.
		item.type = 290;
		item.url = "/content/NoSuchShake.json";
		// Setup alone is enough: the jolt below reaches the screen's listener without further
		// steps.
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup();
		jolt(sensors);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// The prompt is the text of string resource messagestring8.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.messagestring8),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		ShadowDialog.getLatestDialog().dismiss();
		// Resetting clears the latest dialog, so the next wait passes only on a new one; without
		// it the dismissed prompt would satisfy it.
		ShadowDialog.reset();
		jolt(sensors); // not stuck: the next shake asks again
		// A new prompt shows that the failed shake left the screen ready for the next one.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
	}
}
