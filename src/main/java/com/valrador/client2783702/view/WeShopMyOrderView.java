/*
 * Shows a paged list of orders. bind wires the ListView with a hidden footer and an empty view,
 * hooks up the gohome and gomain buttons, a scroll listener and a result listener, then starts
 * OrderLoadTask on a new thread. A fetched page is stored with setOrderResult or handed in through
 * showOrder. onOrdersLoaded then copies that page's count and posts OrderListUpdater to the
 * handler, which changes the list on the thread that built the view. Apart from pageCount, which
 * onOrdersLoaded sets, the paging state changes only through the static accessors.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultRefresher;
import unnamed.AdapterCallback;
import unnamed.BackToMainClickListener;
import unnamed.DismissDialogListener6;
import unnamed.MainNavigationClickListener;
import unnamed.MyOrder;
import unnamed.MyOrderAdapter;
import unnamed.OrderLoadTask;
import unnamed.OrderScrollListener;
import unnamed.ScrollCallback;

/**
 * My orders (action type 232; its ActionParam, e.g. "FilterType=0", picks the orders by state):
 * pages of 20 orders, the next page loaded when the list is scrolled to its end. Each row shows the
 * order's first goods, state, total and up to two actions; a tap opens the order's detail.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Without a Looper argument the Handler is tied to the thread that constructs this view, so
	 * OrderListUpdater runs there.
	 */
	private Handler handler = new Handler();
	private ListView listView;
	private View loadingView;
	private ArrayList orders = new ArrayList();
	private MyOrder orderResult;
	private MyOrderAdapter adapter;
	private AdapterCallback adapterCallback;
	private OrderLoadTask loadTask = new OrderLoadTask(this);
	private int pageIndex = 1;
	/**
	 * Stays 0 until the first onOrdersLoaded copies orderResult.pageCount.
	 */
	private int pageCount;
	/**
	 * -1 means no scroll position has been recorded yet; setLastScrollPosition replaces it.
	 */
	private int lastScrollPosition = -1;
	/**
	 * Changed only by setLoading; onOrdersLoaded leaves it as it is.
	 */
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
		// Attaching the layout as children lets bind find orderlist, orderempty, gohome and gomain
		// by ID.
		inflate(context, R.layout.shop_myorder, this);
	}

	/**
	 * Each call adds another footer and listeners and starts another load, so it is meant to run
	 * once per view.
	 */
	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.listView = (ListView) findViewById(R.id.orderlist);
		this.loadingView = inflate(activity, R.layout.xlistview_footer, null);
		this.loadingView.setVisibility(View.GONE);
		// With isSelectable false the footer is not selectable, so it is not delivered as an item
		// click.
		this.listView.addFooterView(loadingView, null, false);
		// Shown in place of the rows while the adapter is null or empty, as before the first page
		// arrives.
		this.listView.setEmptyView(findViewById(R.id.orderempty));
		findViewById(R.id.gohome).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.gomain).setOnClickListener(new MainNavigationClickListener(this));
		final ScrollCallback scroll = new OrderScrollListener(this);
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				scroll.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		activity.addResultListener(new ActivityResultRefresher(this));
		// The first page is fetched off the UI thread.
		new Thread(loadTask).start();
	}

	/** A page has come: its orders are added to the list on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// Throws NullPointerException unless setOrderResult or showOrder has stored a page first.
		view.pageCount = view.orderResult.pageCount;
		view.handler.post(new unnamed.OrderListUpdater(view));
		// hideLoading runs on the caller's thread; only the list update is posted.
		view.activity.hideLoading();
	}

	/** Shows a page that was loaded elsewhere. */
	public void showOrder(MyOrder order) {
		orderResult = order;
		// Goes through the same path as a fetched page, so both the page count and the rows come
		// from order.
		onOrdersLoaded(this);
	}

	public static void showMessage(WeShopMyOrderView view, Activity activity, String message) {
		view.activity.hideLoading();
		// Hides the footer so it does not stay on screen behind the error.
		view.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new DismissDialogListener6(view)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static MyOrder getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, MyOrder result) {
		view.orderResult = result;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(WeShopMyOrderView view) {
		return view.adapterCallback;
	}

	public static OrderLoadTask getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView view, int index) {
		view.pageIndex = index;
	}

	public static void incrementPageIndex(WeShopMyOrderView view) {
		// Moves to the next page, e.g. from 1 to 2; setPageIndex sets the index directly instead.
		view.pageIndex++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}
