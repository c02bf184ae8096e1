/*
 * Shows one shop's goods, with a category panel and a search box above them. bind builds the
 * layout, fetches the categories on a background thread, hooks up the refresh callback and starts
 * the first goods load. loadProducts and refreshShopHome reset the paging state and run a
 * SearchTask on a new thread. The fields they share — allItems, displayList, currentPage,
 * pageCount and refresh — are read and written through the static accessors. Results from
 * background threads reach the views only through handler posts, and toDisplayList pairs the
 * entries into rows of two.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.CategoryListView;
import unnamed.DialogDismissListener;
import unnamed.HttpClient;
import unnamed.ImageUtils;
import unnamed.LayoutParamsApplier;
import unnamed.LoadingDialog;
import unnamed.RequestUrlBuilder;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchResult;
import unnamed.SearchTask;
import unnamed.ShopGoodsListView;
import unnamed.ShopHomeRefresher;
import unnamed.ShopItemPair;
import unnamed.ShopListAdapter;
import unnamed.ShopSearchEditorListener;
import unnamed.SoftInputToggler;

/**
 * A shop's home (type 200010, ActionParam e.g. "&shopId=7", which its requests carry as it is): its goods two to a row, a category panel
 * that narrows them, and a search box whose keyboard search finds goods by name
 * (/weshop/shop/WsSearchItems, 20 to a page). The menu's refresh reloads the shown goods.
 */
public class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Its actionParam is appended as it is to each request URL built here.
	 */
	private ActionItem requestItem;
	/**
	 * Built on the thread that constructs the view; background threads post their view updates
	 * through it.
	 */
	private Handler handler = new Handler();
	private EditText searchBox;
	private ShopGoodsListView listView;
	private CategoryListView categoryPanel;
	private LoadingDialog loadingDialog;
	/**
	 * Null until setListAdapter is called; bind does not create one.
	 */
	private ShopListAdapter listAdapter;
	/** Every goods entry loaded since the last new query, and the rows shown. */
	private ArrayList allItems = new ArrayList();
	private ArrayList displayList = new ArrayList();
	/**
	 * Reset to 1 for each new query or refresh; page advances go through setCurrentPage.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * Set true only by refreshShopHome; loadProducts leaves it as it is.
	 */
	private boolean refresh;
	private boolean firstLoad = true;
	private boolean searching;
	private boolean editing;
	/**
	 * The area set by setAreaIndex and returned by getSearchArea; it is separate from categoryId.
	 */
	private int areaIndex;
	private long categoryId;
	private String keyword = "";
	/** The query last loaded, which a refresh loads again. */
	private String lastTag = "";
	private String lastKeywords = "";

	/**
	 * Nothing is inflated here; the layout is added in bind, so lookups before bind find nothing.
	 */
	public WeShopShopHomeView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.requestItem = item;
		// Inflated without a parent and then added with -1 (MATCH_PARENT) for both width and
		// height.
		FrameLayout root = (FrameLayout) inflate(activity, R.layout.shop_home, null);
		addView(root, new LinearLayout.LayoutParams(-1, -1));
		searchBox = (EditText) root.findViewById(R.id.shop_search);
		listView = (ShopGoodsListView) root.findViewById(R.id.shop_goods);
		// Added after the inflated content into the FrameLayout, so the panel lies on top of the
		// whole frame.
		categoryPanel = new CategoryListView(this, activity);
		root.addView(categoryPanel, new FrameLayout.LayoutParams(-1, -1));
		loadingDialog = LoadingDialog.create(activity);
		searchBox.setOnEditorActionListener(new ShopSearchEditorListener(this));
		searchBox.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startEditing();
			}
		});
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		root.findViewById(R.id.shop_classify).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				categoryPanel.show();
			}
		});
		// Keeps the blocking category request off the UI thread; the goods load runs in parallel
		// on its own thread.
		new Thread(new Runnable() {
			public void run() {
				loadCategories();
			}
		}).start();
		activity.setRefreshCallback(new ActionCallback() {
			public void onAction() {
				// Posting makes the refresher run on the handler's thread, whatever thread raised
				// the callback.
				handler.post(new ShopHomeRefresher(WeShopShopHomeView.this));
			}
		});
		// Category 0 with an empty tag and empty keywords is the unfiltered first load.
		loadProducts(0, "", "");
		activity.hideLoading();
	}

	/** Opens the search box for typing: full width, focused, with the keyboard. */
	private void startEditing() {
		editing = true;
		searchBox.setFocusable(true);
		searchBox.setFocusableInTouchMode(true);
		searchBox.requestFocus();
		// The cast needs the search box to sit in a RelativeLayout; any other parent throws
		// ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBox.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		handler.post(new LayoutParamsApplier(this, params));
		// The keyboard is toggled 300 ms later, after the focus change and the width change have
		// been posted.
		handler.postDelayed(new SoftInputToggler(this), 300);
	}

	/** The shop's categories (/weshop/shop/WsItemCategory) fill the category panel. */
	private void loadCategories() {
		try {
			// With actionParam "&shopId=7" the URL becomes base + "/weshop/shop/WsItemCategory." +
			// format + "?&shopId=7" followed by the built query string.
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/shop/WsItemCategory." + RequestUrlBuilder.responseFormat
					+ "?" + requestItem.actionParam + RequestUrlBuilder.buildQueryString(activity);
			final SearchResult result = new SearchResult(HttpClient.request(activity, url, 0, true, false));
			// When the status reports failure, the panel just stays empty and no message is shown.
			if (result.status.success) {
				handler.post(new Runnable() {
					public void run() {
						// Filled through the handler, so the panel's views change only on the
						// handler's thread.
						categoryPanel.populate(activity, result.categories);
					}
				});
			}
		} catch (Exception e) {
			// Any exception, from the request or from parsing, is only logged, and the panel stays
			// empty.
			ImageUtils.log("WeShopShopHomeView", "categories: " + e);
		}
	}

	/** Loads the first page of the goods of category categoryId (0: all) that match tag and keywords. */
	public final void loadProducts(long categoryId, String tag, String keywords) {
		// The query is kept so that refreshShopHome can run it again unchanged.
		this.categoryId = categoryId;
		lastTag = tag;
		lastKeywords = keywords;
		currentPage = 1;
		// Clearing first makes the new query's pages start a fresh list rather than extend the
		// last query's.
		allItems.clear();
		loadingDialog.show();
		new Thread(new SearchTask(this, categoryId, tag, keywords)).start();
	}

	/** Finds the goods whose name holds keywords, in category area (0: all). */
	public final void search(String keywords, String tag, int area) {
		// The int area widens to the long categoryId, and tag and keywords are passed in
		// loadProducts' order.
		loadProducts(area, tag, keywords);
	}

	/** Loads the shown query's first page again, in place of the rows shown. */
	public static void refreshShopHome(WeShopShopHomeView view) {
		// Unlike loadProducts, this sets refresh and reuses the stored query instead of taking a
		// new one.
		view.refresh = true;
		view.currentPage = 1;
		view.allItems.clear();
		view.loadingDialog.show();
		new Thread(new SearchTask(view, view.categoryId, view.lastTag, view.lastKeywords)).start();
	}

	/** The entries two to a row. */
	public static ArrayList toDisplayList(WeShopShopHomeView view, ArrayList items) {
		// Example: 5 entries give 3 rows, (0,1), (2,3) and (4, null); an empty list gives no rows.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < items.size(); i += 2) {
			ShopItemPair pair = new ShopItemPair(view);
			pair.leftItem = (unnamed.ListEntry) items.get(i);
			// With an odd count the last row's right side is null.
			pair.rightItem = i + 1 < items.size() ? (unnamed.ListEntry) items.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
		// The positive button's listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.close, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem getRequestItem(WeShopShopHomeView view) {
		return view.requestItem;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static ShopGoodsListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static CategoryListView getFilterPopup(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static ShopListAdapter getListAdapter(WeShopShopHomeView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopShopHomeView view, ShopListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static ArrayList getAllItems(WeShopShopHomeView view) {
		return view.allItems;
	}

	public static ArrayList getDisplayList(WeShopShopHomeView view) {
		return view.displayList;
	}

	public static void setDisplayList(WeShopShopHomeView view, ArrayList list) {
		view.displayList = list;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int count) {
		view.pageCount = count;
	}

	public static boolean isRefresh(WeShopShopHomeView view) {
		return view.refresh;
	}

	public static void setRefresh(WeShopShopHomeView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static boolean isFirstLoad(WeShopShopHomeView view) {
		return view.firstLoad;
	}

	public static void setFirstLoad(WeShopShopHomeView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static void setSearching(WeShopShopHomeView view, boolean searching) {
		view.searching = searching;
	}

	public static void setEditing(WeShopShopHomeView view, boolean editing) {
		view.editing = editing;
	}

	public static void setAreaIndex(WeShopShopHomeView view, int index) {
		view.areaIndex = index;
	}

	public static int getSearchArea(WeShopShopHomeView view) {
		return view.areaIndex;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static String getSearchKeyword(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long id) {
		view.categoryId = id;
	}

	/**
	 * Comes from the activity's screenWidth field and is read again on each call.
	 */
	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}
}
