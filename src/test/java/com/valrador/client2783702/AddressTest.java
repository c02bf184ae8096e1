/*
 * Exercises receiver addresses: listing them, choosing one for an order, adding with field checks,
 * editing, making one the default, and the province, city and district picker. Each screen is a
 * BaseActivity whose kind comes from its ActionItem extra. Robolectric does not really start
 * activities, so two helpers act for the system: next builds the screen that another started for a
 * result with request code 60234, and back hands a finished screen's code and intent to the screen
 * that started it. setUp waits for login, so RequestUrlBuilder.encryptUserInfo identifies a user,
 * and addReceiver adds addresses straight to the backend to fill lists.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AddressResponse;
import unnamed.HttpClient;
import unnamed.RequestUrlBuilder;

/** Receiver addresses and the area picker, run from the home menu against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private BackendStandIn server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		home = StartTest.startHome();
		// The home screen logs in asynchronously; later requests need the user info that login
		// sets.
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
	}

	/** Adds an address for the user the app is logged in as, straight at the stand-in. */
	private void addReceiver(String name, String street) throws Exception {
		// The street is URL-encoded because it contains spaces, but the name is not, so callers
		// pass plain names; the user info goes last so the address belongs to the logged-in user.
		HttpClient.request(home, "http://127.0.0.1:8719/weshop/user/WsReceiverAdd.json?Province=11&City=1101&District=110101&postCode=310000&address="
				+ URLEncoder.encode(street, "UTF-8") + "&receiverName=" + name + "&mobileNumber=13800000000&IsDefault=false&EncryptUserInfo="
				+ RequestUrlBuilder.encryptUserInfo, 0, true, false);
	}

	/** Home menu, "My account", the "Addresses" tab: the address list once loaded. */
	private BaseActivity addressList() throws Exception {
		((GridView) home.findViewById(R.id.menugrid)).performItemClick(null, 2, 2);
		shadowOf(home).getNextStartedActivity(); // started for a result, so kept twice: the other is taken here
		// The started-for-result queue supplies the intent of the account screen.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
		LinearLayout tabs = screen.findViewById(R.id.tabs);
		// The third tab is the address list, which loads asynchronously, hence the wait for its
		// view.
		tabs.getChildAt(2).performClick();
		StartTest.waitFor(() -> screen.findViewById(R.id.receiverlist) != null);
		return screen;
	}

	/** The rows of the address list; -1 while it loads. */
	private static int count(Activity screen) {
		ListView list = screen.findViewById(R.id.receiverlist);
		// Returning -1 while loading keeps "not loaded yet" apart from an empty list, whose count
		// is 0.
		return list == null ? -1 : list.getAdapter().getCount();
	}

	private static View row(Activity screen, int position) {
		ListView list = screen.findViewById(R.id.receiverlist);
		// With a null convertView, getView builds a fresh row with its own listeners, so each call
		// returns a new view.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Opens the screen that from started for a result (60234); other starts are passed over. */
	static BaseActivity next(Activity from) throws Exception {
		// Starts for a result with other request codes are taken off the queue and dropped, so the
		// head can reach 60234; the wait ends only when the head carries that code.
		StartTest.waitFor(() -> {
			ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
			if (next != null && next.requestCode != 60234) {
				shadowOf(from).getNextStartedActivityForResult();
			}
			return next != null && next.requestCode == 60234;
		});
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Hands a finished screen's result back to the screen that started it. */
	static void back(Activity from, Activity finished) {
		ShadowActivity s = shadowOf(finished);
		// Passing the finished screen's own intent lets Robolectric match it to the original start
		// for a result and so recover the request code.
		shadowOf(from).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
		// Idles so the work that onActivityResult posts, such as reloading a list, runs before
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The area button of form, then the picker's rows named, one level each. */
	static void pickArea(BaseActivity form, String... names) throws Exception {
		form.findViewById(R.id.selectcity).performClick();
		ArrayList<BaseActivity> levels = new ArrayList<BaseActivity>();
		for (String name : names) {
			// The first level is started by the form, and each later level by the level before it.
			BaseActivity level = next(levels.isEmpty() ? form : levels.get(levels.size() - 1));
			levels.add(level);
			ListView list = level.findViewById(R.id.citylist);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (text(row, R.id.cityname).equals(name)) {
					row.performClick();
				}
			}
		}
		// Only the deepest level is awaited, since it finishes on its own once the last name is
		// tapped.
		StartTest.waitFor(() -> levels.get(levels.size() - 1).isFinishing());
		// Results are handed back from the deepest level upward, so each level receives its
		// child's choice before its own result is passed on.
		for (int i = levels.size() - 1; i >= 0; i--) {
			back(i == 0 ? form : levels.get(i - 1), levels.get(i));
		}
	}

	private static void fill(BaseActivity form, int id, String value) {
		((TextView) form.findViewById(id)).setText(value);
	}

	/**
	 * The user's first address ("1 Lake Road" in Hangzhou's Xihu), entered on the form that a tap on
	 * view opens on screen when the user has none, and handed back to screen.
	 */
	static void firstReceiver(BaseActivity screen, int view, String name) throws Exception {
		screen.findViewById(view).performClick();
		BaseActivity form = next(screen);
		pickArea(form, "Zhejiang", "Hangzhou", "Xihu");
		fill(form, R.id.addressText, "1 Lake Road");
		fill(form, R.id.receivername, name);
		fill(form, R.id.receivertel, "13800000000");
		fill(form, R.id.postcode, "310000");
		form.findViewById(R.id.submitaddress).performClick();
		StartTest.waitFor(() -> form.isFinishing());
		back(screen, form);
		// The loop has no body; it only empties the plain start queue.
		while (shadowOf(screen).getNextStartedActivity() != null) {
			// the form and the area picker's levels, started for a result, are kept twice; next took them once
		}
	}

	@Test
	public void listShowsTheReceiversAndOneIsChosenForAnOrder() throws Exception {
		addReceiver("Alice", "1 Lake Road");
		addReceiver("Bob", "2 Hill Street");
		ActionItem item = new ActionItem();
		// Type 200006 with item, SKU and quantity parameters opens an order screen; its receiver
		// row becomes clickable only once the order has loaded.
		item.type = 200006;
		item.actionParam = "ItemID=5&SkuId=51&Num=1";
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		StartTest.waitFor(() -> order.findViewById(R.id.receiverlayout).hasOnClickListeners());
		order.findViewById(R.id.receiverlayout).performClick();
		BaseActivity list = next(order);
		// Rows come in the order added; the address line joins the province, city, district and
		// street, and the first row shows the default mark.
		assertEquals(2, count(list));
		View first = row(list, 0);
		assertEquals("Alice", text(first, R.id.receivername));
		assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", text(first, R.id.receivernaddress));
		assertEquals(View.VISIBLE, first.findViewById(R.id.receiverdefault).getVisibility());

		row(list, 1).performClick();
		// Tapping a row returns result code 10002 and finishes the list, and the order then shows
		// the chosen receiver.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertTrue(list.isFinishing());
		back(order, list);
		assertEquals("Bob", ((TextView) order.findViewById(R.id.receivername)).getText().toString());
	}

	@Test
	public void addChecksEachFieldThenSavesTheAddress() throws Exception {
		BaseActivity list = addressList();
		list.findViewById(R.id.addreceiver).performClick();
		BaseActivity form = next(list);
		form.findViewById(R.id.submitaddress).performClick();
		// Each submit reports only the first failed check: first the area, and after area and
		// street are filled, the receiver's name.
		assertEquals(form.getString(R.string.shopprompt1), ShadowToast.getTextOfLatestToast());

		pickArea(form, "Guangdong", "Shenzhen", "Nanshan");
		fill(form, R.id.addressText, "8 Sea View");
		form.findViewById(R.id.submitaddress).performClick();
		assertEquals(form.getString(R.string.shopprompt3), ShadowToast.getTextOfLatestToast());

		fill(form, R.id.receivername, "Carol");
		fill(form, R.id.receivertel, "12345");
		fill(form, R.id.postcode, "518000");
		form.findViewById(R.id.submitaddress).performClick();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		// The mobile number check answers in a dialog that repeats the number typed.
		assertEquals("Wrong mobile number: 12345", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

		fill(form, R.id.receivertel, "13912345678");
		form.findViewById(R.id.submitaddress).performClick();
		StartTest.waitFor(() -> form.isFinishing());
		// A saved address finishes the form with 10003, and the list reloads once that result
		// arrives.
		assertEquals(10003, shadowOf(form).getResultCode());
		back(list, form);
		StartTest.waitFor(() -> count(list) == 1);
		assertEquals("Guangdong Shenzhen Nanshan 8 Sea View", text(row(list, 0), R.id.receivernaddress));
		assertEquals("13912345678", text(row(list, 0), R.id.receivertel));
	}

	@Test
	public void editSavesAndTheListShowsTheChange() throws Exception {
		addReceiver("Alice", "1 Lake Road");
		BaseActivity list = addressList();
		row(list, 0).findViewById(R.id.receiverdetail).performClick();
		BaseActivity detail = next(list);
		detail.findViewById(R.id.editreceiver).performClick();
		BaseActivity form = next(detail);
		// The edit form opens filled with the address's current area.
		assertEquals("Hangzhou", ((TextView) form.findViewById(R.id.city)).getText().toString());
		fill(form, R.id.addressText, "9 New Road");
		form.findViewById(R.id.submitaddress).performClick();
		StartTest.waitFor(() -> form.isFinishing());
		back(detail, form);
		// The detail screen shows the edited street once the form's result is handed back.
		assertEquals("Zhejiang Hangzhou Xihu 9 New Road", text(detail.getWindow().getDecorView(), R.id.receivernaddress));

		detail.finish();
		// Finishing the detail and handing back its result makes the list reload and show the
		// change.
		back(list, detail);
		StartTest.waitFor(() -> count(list) == 1 && text(row(list, 0), R.id.receivernaddress).endsWith("9 New Road"));
	}

	@Test
	public void pickerGoesProvinceCityDistrict() throws Exception {
		ActionItem item = new ActionItem();
		// Type 211 opens the address form directly, without a list.
		item.type = 211;
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, new Intent(home, BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		form.findViewById(R.id.selectcity).performClick();
		BaseActivity provinces = next(form);
		ListView rows = provinces.findViewById(R.id.citylist);
		assertEquals(2, rows.getAdapter().getCount());
		rows.getAdapter().getView(0, null, rows).performClick();
		BaseActivity cities = next(provinces);
		rows = cities.findViewById(R.id.citylist);
		// the province picked, then its cities
		assertEquals("Zhejiang", text(rows.getAdapter().getView(0, null, rows), R.id.cityname));
		assertEquals("Ningbo", text(rows.getAdapter().getView(2, null, rows), R.id.cityname));
		rows.getAdapter().getView(2, null, rows).performClick();
		BaseActivity districts = next(cities);
		rows = districts.findViewById(R.id.citylist);
		assertEquals(3, rows.getAdapter().getCount());
		rows.getAdapter().getView(2, null, rows).performClick();
		// Picking a district finishes that level with 10000, and the three results are then handed
		// back level by level to the form.
		assertEquals(10000, shadowOf(districts).getResultCode());
		back(cities, districts);
		back(provinces, cities);
		back(form, provinces);
		assertEquals("Zhejiang", ((TextView) form.findViewById(R.id.province)).getText().toString());
		assertEquals("Ningbo", ((TextView) form.findViewById(R.id.city)).getText().toString());
		assertEquals("Haishu", ((TextView) form.findViewById(R.id.district)).getText().toString());
	}

	@Test
	public void aCityWithoutDistrictsSaysSoAndStays() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 211;
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, new Intent(home, BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		form.findViewById(R.id.selectcity).performClick();
		BaseActivity provinces = next(form);
		ListView rows = provinces.findViewById(R.id.citylist);
		// Row 1 is the second province.
		rows.getAdapter().getView(1, null, rows).performClick();
		BaseActivity cities = next(provinces);
		rows = cities.findViewById(R.id.citylist);
		assertEquals("Dongguan", text(rows.getAdapter().getView(2, null, rows), R.id.cityname));
		rows.getAdapter().getView(2, null, rows).performClick();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		// A city that has no districts shows the shoperror6 message, and the city level stays
		// open.
		assertEquals(cities.getString(R.string.shoperror6), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertTrue(!cities.isFinishing());
	}

	@Test
	public void anAddressOpenedFromTheListBecomesTheDefault() throws Exception {
		addReceiver("Alice", "1 Lake Road");
		addReceiver("Bob", "2 Hill Street");
		ActionItem item = new ActionItem();
		item.type = 210;
		// Type 210 loads the addresses first and passes them to the list as the "ReceiverInfo"
		// extra, so the start comes only after a request and has to be awaited.
		ActionHandler.handle(home, item, null);
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(2, ((AddressResponse) opened.getSerializableExtra("ReceiverInfo")).receivers.size());
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		assertEquals("Bob", text(row(list, 1), R.id.receivername));
		row(list, 1).findViewById(R.id.receiverdetail).performClick();
		BaseActivity detail = next(list);
		// Setting the default finishes the detail with 10003; the reloaded list then puts the
		// default address first, and only that row shows the mark.
		detail.findViewById(R.id.setdefault).performClick();
		StartTest.waitFor(() -> detail.isFinishing());
		assertEquals(10003, shadowOf(detail).getResultCode());
		back(list, detail);
		StartTest.waitFor(() -> count(list) == 2 && text(row(list, 0), R.id.receivername).equals("Bob"));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.receiverdefault).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.receiverdefault).getVisibility());
	}

	@Test
	public void aRefusedListShowsTheServersMessage() throws Exception {
		// User info that the backend does not know makes it refuse the address list, and the
		// screen shows the backend's message in a dialog.
		RequestUrlBuilder.encryptUserInfo = "unknown";
		((GridView) home.findViewById(R.id.menugrid)).performItemClick(null, 2, 2);
		// This takes the plain start queue directly, whereas addressList drops one entry and then
		// uses the for-result queue.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((LinearLayout) screen.findViewById(R.id.tabs)).getChildAt(2).performClick();
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "Not logged in".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
	}
}
