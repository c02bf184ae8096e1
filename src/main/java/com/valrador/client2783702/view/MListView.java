/*
 * Pages a list of rows inside an XListView that fills this layout. bind takes the page counters
 * and rows from the list's first page and shows them at once. After that, each pull runs
 * ListLoadTask2 on a new thread, then posts a runnable to the handler to show the result and
 * settle the list. The page counter is shared by those loading threads, and loadLock lets one load
 * run at a time.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.CouponList;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask2;
import unnamed.ListUpdateTask;
import unnamed.MListLoadRunnable;
import unnamed.MListRefreshRunnable;
import unnamed.PageResult;

/**
 * A mixed list (the user's coupons, type 270): picture, title and price rows, page by page from
 * its list's address; pulling down reloads page 1, pulling up at the end loads the next page.
 */
public class MListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private CouponList config;
	private XListView listView;
	/**
	 * Made on the thread that builds the view, so anything posted to it runs on that thread's
	 * looper; loaded pages reach the list through it.
	 */
	private Handler handler = new Handler();
	private PageResult loadResult;
	private List items = new ArrayList();
	private ListItemAdapter adapter;
	private AdapterCallback adapterCallback;
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Held for a whole load, so a refresh and a next-page load never change page or load at the
	 * same time.
	 */
	private final Object loadLock = new Object();

	public MListView(Context context) {
		super(context);
		listView = new XListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows list's first page; pulling loads the others. */
	public void bind(BaseActivity activity, ActionItem action, CouponList list) {
		this.activity = activity;
		this.action = action;
		this.config = list;
		listView.setXListViewListener(new XListView.RefreshListener() {
			public void onRefresh() {
				new Thread(new Runnable() {
					public void run() {
						synchronized (loadLock) {
							// Set before the load, which runs on this same thread inside the lock,
							// so the load sees page 1.
							page = 1;
							new ListLoadTask2(MListView.this).run();
							handler.post(new MListRefreshRunnable(MListView.this));
						}
					}
				}).start();
			}

			public void onLoadMore() {
				// At the last page no thread starts and no page is added; only the runnable that
				// follows a load is posted.
				if (listView.isLastPage) {
					handler.post(new MListLoadRunnable(MListView.this));
					return;
				}
				new Thread(new Runnable() {
					public void run() {
						synchronized (loadLock) {
							// Moves to the next page before the load: with page 2 of 3 shown, the
							// load runs with page 3.
							page++;
							new ListLoadTask2(MListView.this).run();
							handler.post(new MListLoadRunnable(MListView.this));
						}
					}
				}).start();
			}
		});
		loadResult = list.firstPage;
		// Without paging data, page and pageCount stay at 1, so 1 >= 1 marks the list as on its
		// last page and pulling up loads nothing.
		if (loadResult.paging != null) {
			page = loadResult.paging.page;
			pageCount = loadResult.paging.pageCount;
		}
		listView.isLastPage = page >= pageCount;
		// Run here directly, unlike showLoadedItems, which posts the same task to the handler.
		new ListUpdateTask(this).run();
		activity.hideLoading();
	}

	/** A load or refresh ended: the list's header and footer return to rest. */
	public static void resetState(MListView view) {
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
	}

	/** Shows the loaded page on the UI thread. */
	public static void showLoadedItems(MListView view) {
		view.handler.post(new ListUpdateTask(view));
	}

	/**
	 * The static accessors below hand this view's private state to code that is given the view.
	 */
	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static CouponList getConfig(MListView view) {
		return view.config;
	}

	public static XListView getListView(MListView view) {
		return view.listView;
	}

	public static Handler getHandler(MListView view) {
		return view.handler;
	}

	public static PageResult getLoadResult(MListView view) {
		return view.loadResult;
	}

	public static void setLoadResult(MListView view, PageResult result) {
		view.loadResult = result;
	}

	public static List getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, List items) {
		view.items = items;
	}

	public static ListItemAdapter getAdapter(MListView view) {
		return view.adapter;
	}

	public static void setAdapter(MListView view, ListItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(MListView view) {
		return view.adapterCallback;
	}

	public static int getPage(MListView view) {
		return view.page;
	}

	public static void setPage(MListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int pageCount) {
		view.pageCount = pageCount;
	}
}
