/*
 * Shows a paged list loaded from /content/List. bind builds the query from the action, forwards
 * scroll events to GalleryScrollListener, registers the refresh and resume callbacks on the
 * activity and starts page 1. Each load runs the one FullViewLoadTask on a new thread. The task's
 * result is stored through setPageData and shown by posting FullViewRefreshTask to handler.
 * finishRefresh then takes the page numbers from that result. Paging state (currentPage,
 * pageCount, lastScrollPosition, refresh, loading) is shared with those task and listener classes
 * through the static accessors.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.DismissDialogListener;
import unnamed.FavListResult;
import unnamed.FullViewItemClickListener;
import unnamed.FullViewLoadTask;
import unnamed.FullViewRefreshListener;
import unnamed.FullViewRefreshTask;
import unnamed.FullViewUpdateListener;
import unnamed.GalleryScrollListener;
import unnamed.ListQuery;
import unnamed.ScrollCallback;

/**
 * A full-width list (type 1101): weibo posts and plain entries in alternating rows, or article
 * entries whose tap lists their children; the next page loads when scrolled to the end.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem listAction;
	private ListQuery query;
	private FavListResult pageData;
	/**
	 * Rows of the list kept in two groups; prepareReload empties both.
	 */
	private ArrayList entries = new ArrayList();
	private ArrayList articles = new ArrayList();
	private AdapterCallback callback;
	private ListView listView;
	private View footerView;
	/**
	 * Bound to the looper of the thread that builds the view, so posted work runs there.
	 */
	private Handler handler = new Handler();
	private FullViewLoadTask loadTask;
	/**
	 * Page numbers start at 1; finishRefresh later replaces them with the server's values.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded since the last reload.
	 */
	private int lastScrollPosition = -1;
	/**
	 * True while the next load should replace the rows instead of appending to them; reload sets
	 * it.
	 */
	private boolean refresh = true;
	private boolean loading;
	private boolean firstLoad = true;

	public CListFullView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clistfull, this, true);
		listView = (ListView) findViewById(R.id.listview);
		footerView = findViewById(R.id.loading);
		// One task object serves every load; each reload starts it on a fresh thread.
		loadTask = new FullViewLoadTask(this);
	}

	/** Shows the list of action, loading page 1. */
	public void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.listAction = action;
		this.query = new ListQuery("/content/List", action);
		final ScrollCallback scroll = new GalleryScrollListener(this);
		// Only onScroll is forwarded; scroll-state changes are ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		activity.setRefreshCallback(new FullViewUpdateListener(this));
		activity.setResumeCallback(new FullViewRefreshListener(this));
		reload(this);
	}

	/** Loads page 1 anew, replacing the rows. */
	public static void reload(CListFullView view) {
		// Paging is reset before the thread starts, so the task reads page 1 and no recorded
		// scroll position.
		view.currentPage = 1;
		view.lastScrollPosition = -1;
		view.refresh = true;
		new Thread(view.loadTask).start();
	}

	/** Readies the load of an entry's children: the rows go. */
	public static void prepareReload(CListFullView view) {
		// Detaching the adapter empties the screen at once. No load starts here; a later reload
		// fetches the rows.
		view.entries.clear();
		view.articles.clear();
		view.listView.setAdapter(null);
	}

	public static void nextPage(CListFullView view) {
		// Only increments the page; comparing it with pageCount is left to the caller.
		view.currentPage++;
	}

	/** Shows the fetched page on the UI thread. */
	public static void postRefresh(CListFullView view) {
		view.handler.post(new FullViewRefreshTask(view));
	}

	/** A page has been shown: its numbers count from now on and the loading cover goes. */
	public static void finishRefresh(CListFullView view) {
		// A null pageData leaves both counters unchanged. With server data of page 2 of 5, this
		// sets currentPage 2 and pageCount 5, overriding what nextPage set.
		if (view.pageData != null) {
			view.currentPage = view.pageData.pageInfo.currentPage;
			view.pageCount = view.pageData.pageInfo.pageCount;
		}
		view.activity.hideLoading();
	}

	/** A page that can't be had: its message, with its actions and retry to choose from. */
	public void showActionDialog(ActionDialogInfo page) {
		activity.hideLoading();
		// The labels include the retry text, and the listener gets the same array so it can map
		// the tapped index to an action or a retry.
		CharSequence[] options = page.choices(activity.getString(R.string.retry));
		new AlertDialog.Builder(activity).setTitle(page.message)
				.setItems(options, new FullViewItemClickListener(this, page, options))
				.setNegativeButton(R.string.close, new DismissDialogListener(activity)).show();
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static FullViewLoadTask getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static ListQuery getQuery(CListFullView view) {
		return view.query;
	}

	/** The list's query, which names the list on the server. */
	public static ListQuery getUrl(CListFullView view) {
		return view.query;
	}

	/** Further parameters of the list's request (none). */
	public static String getRequestParams(CListFullView view) {
		return "";
	}

	public static FavListResult getPageData(CListFullView view) {
		return view.pageData;
	}

	public static void setPageData(CListFullView view, FavListResult data) {
		view.pageData = data;
	}

	public static ArrayList getEntries(CListFullView view) {
		return view.entries;
	}

	public static ArrayList getArticles(CListFullView view) {
		return view.articles;
	}

	public static AdapterCallback getCallback(CListFullView view) {
		return view.callback;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static void setPage(CListFullView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastScrollPosition(CListFullView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListFullView view, int position) {
		view.lastScrollPosition = position;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refresh;
	}

	public static void setRefresh(CListFullView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
