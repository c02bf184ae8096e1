/*
 * Lists shops around the user page by page. bind wires the search box, the district label and the
 * list listeners to helper classes and starts AroundShopsLoader on a new thread. The loader and
 * listeners read and change the paging, filter and list state through the static accessors. A
 * finished page goes through setResult and postShopsUpdate, which runs AroundShopsUiUpdater on the
 * handler's thread. The district dialog is kept in a static field so it can be dismissed when the
 * view leaves the window.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsResult;
import unnamed.AroundShopsUiUpdater;
import unnamed.CityItem;
import unnamed.DismissDialogListener3;
import unnamed.DistrictAdapter;
import unnamed.FilterItemClickListener;
import unnamed.ListLoadListener;
import unnamed.ScrollCallback;
import unnamed.SearchActionListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopAdapter;
import unnamed.ShopAroundScrollListener;
import unnamed.ShopItemClickListener;

/**
 * The shops around the user (action type 280): a page of 10 at a time, nearest first, filtered by
 * a district (picked in a dialog) and a search word; scrolling to the end loads the next page, a
 * shop opens its page (type 281, the shop's id in the item's id).
 */
public class WeShopAroundView extends LinearLayout {

	/**
	 * Static, so one reference is shared by every instance: showing the dialog again replaces it,
	 * and detaching any instance dismisses whichever dialog it holds.
	 */
	private static AlertDialog districtDialog;

	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that constructs the view; postShopsUpdate sends the UI
	 * update through it.
	 */
	private final Handler handler = new Handler();
	private boolean loading;
	private boolean refreshing = true;
	private CityItem district;
	private String keyword = "";
	/**
	 * Starts at 1, and each call to prepareNextPage adds one, so a single call makes it 2.
	 */
	private int page = 1;
	private int totalPages = 1;
	/**
	 * Starts below any valid list position, since positions start at 0.
	 */
	private int lastVisibleIndex = -1;
	private AroundShopsResult result;
	/**
	 * shops grows across pages and is emptied by clearShops; districts is handed to each district
	 * dialog's adapter.
	 */
	private final ArrayList shops = new ArrayList();
	private final ArrayList districts = new ArrayList();
	private ShopAdapter shopAdapter;
	private ListLoadListener listLoadListener;
	private ListView shopListView;
	private EditText searchEdit;
	private View searchHintView;
	private TextView districtText;
	private ScrollState scrollListener;
	private AroundShopsLoader loadRunnable;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shop_around, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.shopListView = (ListView) findViewById(R.id.shop_around_list);
		this.searchEdit = (EditText) findViewById(R.id.shop_around_search);
		this.searchHintView = findViewById(R.id.shop_around_search_hint);
		this.districtText = (TextView) findViewById(R.id.shop_around_district);
		this.loadRunnable = new AroundShopsLoader(this);
		// ScrollState wraps the scroll callback so the latest scroll state can be read back
		// through getScrollListener.
		this.scrollListener = new ScrollState(new ShopAroundScrollListener(this));
		this.shopListView.setOnScrollListener(this.scrollListener);
		this.shopListView.setOnItemClickListener(new ShopItemClickListener(this));
		this.searchEdit.setOnClickListener(new SearchBoxClickListener(this));
		this.searchEdit.setOnEditorActionListener(new SearchActionListener(this));
		this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		this.districtText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDistricts();
			}
		});
		// The first page starts loading on a new thread as soon as the view is bound.
		new Thread(this.loadRunnable).start();
	}

	/** The district dialog: a tap on a district filters the list by it. */
	private void showDistricts() {
		// A fresh list and adapter are built each time, over the districts gathered from the first
		// result.
		ListView list = new ListView(activity);
		list.setAdapter(new DistrictAdapter(this, activity, districts));
		list.setOnItemClickListener(new FilterItemClickListener(this));
		districtDialog = new AlertDialog.Builder(activity).setTitle(R.string.shop_around_district).setView(list)
				.setNegativeButton(R.string.cancel, new DismissDialogListener3(this)).show();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dismissing on detach keeps the dialog from outliving the page it filters, and the null
		// reset means a later dismiss does not touch the same dialog twice.
		if (districtDialog != null) {
			districtDialog.dismiss();
			districtDialog = null;
		}
	}

	/** Shows the loaded page on the main thread. */
	public static void postShopsUpdate(WeShopAroundView view) {
		view.handler.post(new AroundShopsUiUpdater(view));
	}

	/** A failed page: its message, with retry. */
	public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
		activity.hideLoading();
		activity.showLoadError(message);
	}

	public static void prepareNextPage(WeShopAroundView view) {
		view.page++;
	}

	/** A page arrived; its districts fill the district list the first time. */
	public static void setResult(WeShopAroundView view, AroundShopsResult result) {
		view.result = result;
		// Only the first result fills the list, so later pages and filtered loads do not add the
		// same districts again.
		if (view.districts.isEmpty()) {
			view.districts.addAll(result.districts);
		}
		view.activity.hideLoading();
	}

	public static AroundShopsResult getResult(WeShopAroundView view) {
		return view.result;
	}

	public static AlertDialog getDistrictDialog() {
		return districtDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static CityItem getDistrict(WeShopAroundView view) {
		return view.district;
	}

	public static void setDistrict(WeShopAroundView view, CityItem district) {
		view.district = district;
	}

	public static ArrayList getDistricts(WeShopAroundView view) {
		return view.districts;
	}

	public static TextView getDistrictText(WeShopAroundView view) {
		return view.districtText;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getPage(WeShopAroundView view) {
		return view.page;
	}

	public static void setPage(WeShopAroundView view, int page) {
		view.page = page;
	}

	public static int getTotalPages(WeShopAroundView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopAroundView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static int getLastVisibleIndex(WeShopAroundView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopAroundView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	/** Empties the shop list before page 1 loads anew; the list shows it at once. */
	public static void clearShops(WeShopAroundView view) {
		// The shop adapter is only set later through setShopAdapter, so it can still be null when
		// clearing.
		view.shops.clear();
		if (view.shopAdapter != null) {
			view.shopAdapter.notifyDataSetChanged();
		}
	}

	public static ShopAdapter getShopAdapter(WeShopAroundView view) {
		return view.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView view, ShopAdapter adapter) {
		view.shopAdapter = adapter;
	}

	public static ListLoadListener getListLoadListener(WeShopAroundView view) {
		return view.listLoadListener;
	}

	public static ListView getShopListView(WeShopAroundView view) {
		return view.shopListView;
	}

	public static EditText getSearchEdit(WeShopAroundView view) {
		return view.searchEdit;
	}

	public static View getSearchHintView(WeShopAroundView view) {
		return view.searchHintView;
	}

	public static ScrollState getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static Runnable getLoadRunnable(WeShopAroundView view) {
		return view.loadRunnable;
	}

	/** Keeps the list's scroll state and hands each scroll to the callback. */
	public static final class ScrollState implements AbsListView.OnScrollListener {
		private final ScrollCallback callback;
		/**
		 * Holds the last value passed to onScrollStateChanged, one of AbsListView's SCROLL_STATE
		 * constants; it starts at 0, the value of SCROLL_STATE_IDLE.
		 */
		private int scrollState;

		ScrollState(ScrollCallback callback) {
			this.callback = callback;
		}

		public int getScrollState() {
			return scrollState;
		}

		public void onScrollStateChanged(AbsListView view, int state) {
			scrollState = state;
		}

		public void onScroll(AbsListView view, int first, int visible, int total) {
			// The positions pass through unchanged: first visible index, visible row count and
			// total item count.
			callback.onScroll(first, visible, total);
		}
	}
}
