package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.ItemOptions;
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
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static BaseActivity openPage(int moduleId) {
		ActionItem item = new ActionItem();
		item.type = 1;
		item.moduleId = moduleId;
		item.title = "Page " + moduleId;
		return open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
	}

	private static ModulePageLayout shown(final BaseActivity activity) throws Exception {
		StartTest.waitFor(() -> activity.findViewById(R.id.modulepage) != null
				&& ((ModulePageLayout) activity.findViewById(R.id.modulepage)).getChildCount() > 0);
		return (ModulePageLayout) activity.findViewById(R.id.modulepage);
	}

	private static <T> T module(ModulePageLayout page, Class<T> type) {
		for (int i = 0; i < page.getChildCount(); i++) {
			if (type.isInstance(page.getChildAt(i))) {
				return type.cast(page.getChildAt(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private long pageRequests() {
		return server.requests().stream().filter(r -> r.startsWith("/content/ModulePage.json")).count();
	}

	private static ActionItem startedItem(BaseActivity activity) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		return (ActionItem) started.getSerializableExtra("ActionItem");
	}

	@Test
	public void pageShowsItsModulesAndTheGallerySlidesByItself() throws Exception {
		BaseActivity activity = openPage(1);
		ModulePageLayout page = shown(activity);
		assertEquals(View.GONE, activity.overlayView.getVisibility());
		final ModuleGalleryView gallery = module(page, ModuleGalleryView.class);
		assertEquals(3, gallery.gallery.getAdapter().getCount());
		assertEquals(4, module(page, ModuleGridLayout.class).grid.getAdapter().getCount());
		ListView list = module(page, ModuleListView.class).listView;
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.modulelist_text);
		assertEquals("How to order", row.getText().toString());
		assertEquals("Welcome to our shop", module(page, ModuleTextView.class).textView.getText().toString());
		assertNotNull(module(page, ModuleSearchView.class).searchText);
		assertEquals(activity.getString(R.string.modulenotice),
				((TextView) module(page, unnamed.ModuleCustomView.class).getChildAt(0)).getText().toString());
		StartTest.waitFor(() -> gallery.gallery.getSelectedItemPosition() == 1);
		assertEquals("\u25CB\u25CF\u25CB", gallery.pointView.getText().toString());
	}

	@Test
	public void homeScreenShowsTheConfiguredModulePage() throws Exception {
		server.setHomeModulePage(2);
		main home = StartTest.startHome();
		ListView list = module((ModulePageLayout) home.findViewById(R.id.modulepage), ModuleListLayout.class).listView;
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("Deals", ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void tapOnAGridItemOpensItsSubPage() throws Exception {
		BaseActivity activity = openPage(1);
		GridView grid = module(shown(activity), ModuleGridLayout.class).grid;
		grid.getAdapter().getView(2, null, grid).performClick();
		StartTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, ((ActionItem) started.getSerializableExtra("ActionItem")).moduleId);
		assertNotNull(started.getSerializableExtra("ModulePage"));
		long fetched = pageRequests();

		BaseActivity offers = open(started);
		assertEquals(fetched, pageRequests());
		ListView list = module(shown(offers), ModuleListLayout.class).listView;
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Two for one", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("On all T-shirts", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		row.performClick();
		assertEquals("Deals", startedItem(offers).title);
	}

	@Test
	public void rollerFlipsItsPagesAndASelectButtonOpensTheSelectedAction() throws Exception {
		BaseActivity activity = openPage(1);
		final ModuleRollerView roller = module(shown(activity), ModuleRollerView.class);
		StartTest.waitFor(() -> roller.roller.firstContainer.getChildCount() == 1 && "Members save 10%".equals(
				((TextView) roller.roller.firstContainer.getChildAt(0).findViewById(R.id.text)).getText().toString()));
		assertEquals("Shop opens at 9:00", ((TextView) roller.roller.secondContainer.getChildAt(0).findViewById(R.id.text)).getText().toString());

		ModulePageLayout page = (ModulePageLayout) activity.findViewById(R.id.modulepage);
		View offers = null;
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChildAt(i) instanceof ModuleTextView
					&& ((ModuleTextView) page.getChildAt(i)).textView.getText().toString().equals("Today's offers")) {
				offers = page.getChildAt(i);
			}
		}
		offers.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("Deals", ((ActionItem) started.getSerializableExtra("ActionItem")).title);
		ItemOptions options = (ItemOptions) started.getSerializableExtra("ItemOptions");
		assertTrue(options.showTabs);
		assertNotNull(options.moduleItem);
	}

	@Test
	public void searchOpensTheResultsForTheTypedWords() throws Exception {
		BaseActivity activity = openPage(1);
		ModuleSearchView search = module(shown(activity), ModuleSearchView.class);
		search.searchText.setText("red shoes");
		search.searchButton.performClick();
		ActionItem item = startedItem(activity);
		assertEquals(2, item.type);
		assertEquals("http://127.0.0.1:8719/search.html?q=red+shoes", item.url);
	}

	@Test
	public void refreshFromTheMenuShowsTheChangedPage() throws Exception {
		BaseActivity activity = openPage(1);
		shown(activity);
		server.putModulePage(1, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Closed today\"}]}]}");
		GridView menu = (GridView) activity.menuPopup.getChildAt(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		final ModulePageLayout page = shown(activity);
		StartTest.waitFor(() -> page.getChildCount() == 1);
		assertEquals("Closed today", ((ModuleTextView) page.getChildAt(0)).textView.getText().toString());
	}

	@Test
	public void loadErrorShowsItsDialogAndRetryLoadsThePage() throws Exception {
		server.setModulePagesDown(true);
		BaseActivity activity = openPage(1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		server.setModulePagesDown(false);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(shown(activity).getChildCount() > 0);
	}

	@Test
	public void closeOnTheLoadErrorLeavesTheScreen() throws Exception {
		server.setModulePagesDown(true);
		BaseActivity activity = openPage(1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedPageOffersRetryWhichLoadsItOnceItExists() throws Exception {
		BaseActivity activity = openPage(9);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		AdapterView<?> choices = refused.getListView();
		assertEquals(activity.getString(R.string.retry), choices.getAdapter().getItem(0).toString());
		server.putModulePage(9, "{\"Modules\":[{\"Type\":4,\"Items\":[{\"Title\":\"Back soon\"}]}]}");
		shadowOf(refused).clickOnItem(0);
		assertEquals("Back soon", ((ModuleTextView) shown(activity).getChildAt(0)).textView.getText().toString());
	}
}
