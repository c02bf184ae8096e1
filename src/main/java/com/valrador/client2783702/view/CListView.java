package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ActivityResultListener2;
import unnamed.ActivityResumeListener;
import unnamed.AdapterCallback;
import unnamed.ContentListAdapter;
import unnamed.DismissClickListener;
import unnamed.FavListResult;
import unnamed.HomeClickListener;
import unnamed.LabelAdapter;
import unnamed.ListActionDialogListener;
import unnamed.ListQuery;
import unnamed.RefreshTask;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;
import unnamed.SearchTask2;
import unnamed.StartLoadListener;

/**
 * A plain content list (type 3) and the favourites list (type 261): it loads its action's list page
 * by page (the next page when scrolled to the end), shows each entry with its title, summary and
 * picture, and offers the page's actions when a page can't be had.
 */
public class CListView extends LinearLayout {
	public Handler handler = new Handler();

	private BaseActivity activity;
	private ActionItem listAction;
	private ActionItem selectedAction;
	private int selectedLabel = 0;
	private int listStyle;
	private ListQuery query;
	private FavListResult result;
	private ArrayList gridEntries = new ArrayList();
	private ArrayList articleItems = new ArrayList();
	private ContentListAdapter contentAdapter;
	private AdapterCallback adapterCallback;
	private ListView listView;
	private GridView labelView;
	private View loadingFooter;
	private View emptyView;
	private int currentPage = 1;
	private int pageCount = 1;
	private int lastPosition = -1;
	private boolean refresh = true;
	private boolean loading;
	private boolean loadCancelled;
	private SearchTask2 loadTask;

	public CListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clist, this, true);
		listView = (ListView) findViewById(R.id.listview);
		labelView = (GridView) findViewById(R.id.labels);
		loadingFooter = findViewById(R.id.loading);
		emptyView = findViewById(R.id.isEmpty);
		findViewById(R.id.gomain).setOnClickListener(new HomeClickListener(this));
		loadTask = new SearchTask2(this);
	}

	/**
	 * Shows the list of action: the first page in result when one came with it (favourites),
	 * else it loads page 1.
	 */
	public void bind(BaseActivity activity, ActionItem action, FavListResult result) {
		this.activity = activity;
		this.listAction = action;
		// Favourites (261) show big rows (style 5) that a long press deletes.
		this.listStyle = action.type == 261 ? 5 : action.mode;
		this.query = new ListQuery(action.type == 261 ? "/weshop/item/WsItemFavList" : "/content/List", action);
		final ScrollCallback scroll = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		activity.addResultListener(new ActivityResultListener2(this, action));
		activity.setResumeCallback(new ActivityResumeListener(this));
		activity.setRefreshCallback(new StartLoadListener(this));
		if (result != null) {
			this.result = result;
			refreshList(this);
		} else {
			startLoading(this, activity);
		}
	}

	/** Loads page 1 anew, replacing the list. */
	public static void startLoading(CListView view, BaseActivity activity) {
		view.currentPage = 1;
		view.lastPosition = -1;
		view.refresh = true;
		view.loading = true;
		new Thread(view.loadTask).start();
	}

	/** Readies the load of the next page. */
	public static void prepareLoading(CListView view) {
		view.currentPage++;
		view.loading = true;
	}

	/** Shows the current result on the UI thread. */
	public static void refreshList(CListView view) {
		view.handler.post(new RefreshTask(view));
	}

	/** Empties the list before other entries (an entry's children) load. */
	public static void resetList(CListView view) {
		view.gridEntries.clear();
		view.articleItems.clear();
		view.listView.setAdapter(null);
		view.contentAdapter = null;
	}

	/** A page arrived: its page numbers count from now on and the list shows. */
	public static void updatePageInfo(CListView view, ActionDialogInfo pageInfo) {
		view.currentPage = pageInfo.currentPage;
		view.pageCount = pageInfo.pageCount;
		view.emptyView.setVisibility(View.GONE);
		view.listView.setVisibility(View.VISIBLE);
		view.showLabels();
	}

	/** A page with no entries: the empty hint and the way home show in place of the list. */
	public void showEmpty(ActionDialogInfo pageInfo) {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.emptyHint)).setText(
				pageInfo.message.equals("") ? getResources().getString(R.string.list_empty) : pageInfo.message);
		showLabels();
	}

	private void showLabels() {
		if (result.labels.size() > 0) {
			labelView.setNumColumns(result.labels.size());
			labelView.setAdapter(new LabelAdapter(this, activity, result.labels));
			labelView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A page that can't be had: its message, with the page's actions and refresh (unless the page reloads by itself)
	 * to choose from.
	 */
	public void showStatus(BaseActivity activity, ActionDialogInfo page) {
		activity.hideLoading();
		CharSequence[] options = page.choices(activity.getString(R.string.refresh));
		new AlertDialog.Builder(activity).setTitle(page.message)
				.setItems(options, new ListActionDialogListener(this, page, activity, options))
				.setNegativeButton(R.string.close, new DismissClickListener(this)).show();
	}

	public static void showMessage(CListView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static View getEmptyView(CListView view) {
		return view.emptyView;
	}

	public static View getLoadingFooter(CListView view) {
		return view.loadingFooter;
	}

	public static Handler getMessageHandler(CListView view) {
		return view.handler;
	}

	public static SearchTask2 getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static ArrayList getGridEntries(CListView view) {
		return view.gridEntries;
	}

	public static ArrayList getArticleItems(CListView view) {
		return view.articleItems;
	}

	public static ContentListAdapter getContentAdapter(CListView view) {
		return view.contentAdapter;
	}

	public static void setContentAdapter(CListView view, ContentListAdapter adapter) {
		view.contentAdapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(CListView view) {
		return view.adapterCallback;
	}

	public static FavListResult getResult(CListView view) {
		return view.result;
	}

	public static void setResult(CListView view, FavListResult result) {
		view.result = result;
	}

	public static ListQuery getQuery(CListView view) {
		return view.query;
	}

	/** The chosen label's parameters, added to the list's query. */
	public static String getParams(CListView view) {
		return view.selectedAction != null ? view.selectedAction.actionParam : "";
	}

	public static void setSelectedAction(CListView view, ActionItem action) {
		view.selectedAction = action;
		view.selectedLabel = view.result.labels.indexOf(action);
	}

	public static int getSelectedLabel(CListView view) {
		return view.selectedLabel;
	}

	public static ActionItem getListAction(CListView view) {
		return view.listAction;
	}

	public static int getListStyle(CListView view) {
		return view.listStyle;
	}

	public static int getCurrentPage(CListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(CListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isRefresh(CListView view) {
		return view.refresh;
	}

	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static void setLoadCancelled(CListView view, boolean cancelled) {
		view.loadCancelled = cancelled;
	}
}
