/*
 * Shows a paged list of conversations in a ListView with a hidden loading footer and an empty
 * view, all wired in bind, which then starts LoadLastTask on a new thread. Other classes reach the
 * private state only through the static accessors. applyPage stores a fetched page. markEnd then
 * copies that page's count, clears the loading flag and posts LastUpdateTask to the handler.
 * markLoading sets the flag and moves page forward before a further load. applyPage must run
 * before markEnd, because markEnd reads pageResult.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.ConversationPage;
import unnamed.HistoryScrollListener;
import unnamed.ListingAdapter;
import unnamed.LoadLastTask;
import unnamed.MessageDialogDismissListener;
import unnamed.MessageListResultHandler;
import unnamed.ScrollCallback;

/**
 * The latest conversations (action type 241): pages of 20, each row the other side's picture and
 * name, the last message, its date and the unread count; the next page loads when the list is
 * scrolled to its end. A tap opens the conversation; its result 60235 loads the list anew.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * A Handler made without a Looper is tied to the thread that builds this view, so the update
	 * that markEnd posts runs there, whatever thread calls markEnd.
	 */
	private Handler handler = new Handler();
	private ListView listView;
	private View footerLoading;
	private ArrayList items = new ArrayList();
	private ListingAdapter adapter;
	private AdapterCallback adapterCallback;
	private ConversationPage pageResult;
	/**
	 * The task is built with this view before bind runs; bind starts it on a new thread, and
	 * getLoadTask hands out the same instance.
	 */
	private LoadLastTask loadTask = new LoadLastTask(this);
	/**
	 * One-based number of the page to fetch. markLoading raises it by one, for example from 1 to
	 * 2, each time a further page is asked for, and setPage can set it directly.
	 */
	private int page = 1;
	/**
	 * Starts at 1 and is overwritten with pageResult.pageCount each time markEnd runs.
	 */
	private int totalPages = 1;
	/**
	 * Set by markLoading and cleared by markEnd or setLoading; other code reads it through
	 * isLoading.
	 */
	private boolean loading;
	/** The dates as the server sends them, and as a row shows them. */
	private SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * SimpleDateFormat keeps state while parsing and formatting, so these shared instances must be
	 * used from one thread at a time; both use the default locale and time zone.
	 */
	private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(Context context) {
		super(context);
		// Attaches the layout as this view's children, which is what lets bind find messagelist
		// and messageempty with findViewById.
		inflate(context, R.layout.shop_message_last, this);
	}

	/**
	 * Each call adds another footer, scroll listener and result listener and starts another load,
	 * so bind is meant to run once per view.
	 */
	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.listView = (ListView) findViewById(R.id.messagelist);
		this.footerLoading = inflate(activity, R.layout.xlistview_footer, null);
		this.footerLoading.setVisibility(View.GONE);
		// With isSelectable false the footer is not selectable, so taps on it are not delivered as
		// item clicks.
		this.listView.addFooterView(footerLoading, null, false);
		// The ListView shows this view in place of the rows while its adapter is null or empty,
		// which covers the time before the first page arrives.
		this.listView.setEmptyView(findViewById(R.id.messageempty));
		final ScrollCallback scroll = new HistoryScrollListener(this);
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Only the position counts are passed on; changes of scroll state are ignored.
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				scroll.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		activity.addResultListener(new MessageListResultHandler(this));
		new Thread(loadTask).start();
	}

	/** A page has come: its conversations are added on the UI thread. */
	public static void markEnd(WeShopMessageLastListView view) {
		// Throws NullPointerException if applyPage has not stored a page yet.
		view.totalPages = view.pageResult.pageCount;
		view.loading = false;
		// The rows are changed on the handler's thread, not on the caller's.
		view.handler.post(new unnamed.LastUpdateTask(view));
		view.activity.hideLoading();
	}

	/** A next page is asked for: no other load starts until it has come. */
	public static void markLoading(WeShopMessageLastListView view) {
		view.loading = true;
		view.page++;
	}

	public static void showError(WeShopMessageLastListView view, Activity activity, String message) {
		view.activity.hideLoading();
		// The footer is hidden so it does not stay on screen behind the error.
		view.footerLoading.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new MessageDialogDismissListener(view)).show();
	}

	public static void applyPage(WeShopMessageLastListView view, ConversationPage page) {
		// Only stores the page; nothing is shown until markEnd runs.
		view.pageResult = page;
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getFooterLoading(WeShopMessageLastListView view) {
		return view.footerLoading;
	}

	public static ArrayList getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static ListingAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, ListingAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(WeShopMessageLastListView view) {
		return view.adapterCallback;
	}

	public static ConversationPage getPageResult(WeShopMessageLastListView view) {
		return view.pageResult;
	}

	public static LoadLastTask getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static int getTotalPages(WeShopMessageLastListView view) {
		return view.totalPages;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static SimpleDateFormat getSourceDateFormat(WeShopMessageLastListView view) {
		return view.sourceDateFormat;
	}

	public static SimpleDateFormat getDisplayDateFormat(WeShopMessageLastListView view) {
		return view.displayDateFormat;
	}
}
