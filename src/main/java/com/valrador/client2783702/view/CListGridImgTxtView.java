/*
 * Builds a vertical layout with a label bar and a two-column content grid, and keeps the paging,
 * label and display state that separate helper classes read and write through static accessors.
 * bind records the item's mode, sizes the columns, attaches the load-more scroll listener and the
 * activity's refresh and resume callbacks, then calls reload. reload resets to page 1 and runs the
 * shared load task on a new thread, and refreshContent posts the page-drawing task to the main
 * thread. Choosing a label takes two steps: setAction stores it, and runAction selects it and
 * reloads.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ContentPage;
import unnamed.DataLoadTask;
import unnamed.DialogItemClickListener;
import unnamed.LabelListAdapter;
import unnamed.ListQuery;
import unnamed.LoadMoreCallback;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.PageRefreshTask;
import unnamed.RefreshCallback;

/**
 * A picture-and-text grid (action type 1108): the list's label bar, then two columns of entries
 * (picture, title, summary; shop items with price and status) or article pictures, a page at a
 * time from /content/List. A label reloads the grid for it, scrolling to the end loads the next
 * page, an entry's picture opens its action and an article reloads the grid with its link.
 */
public class CListGridImgTxtView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Created with the view, on the thread that builds it; refreshContent posts through it and
     * helpers can reach it through getUiHandler.
     */
    private Handler uiHandler = new Handler();
    private ListQuery request;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Copied from the item's mode in bind and only read back through getDisplayMode.
     */
    private int displayMode;
    private ContentPage pageData;
    private boolean loading;
    private boolean requestPending;
    /**
     * True from reload and false after onLoadStart; also settable through setClearOnLoad.
     */
    private boolean clearOnLoad = true;
    /**
     * Set to -1 on each reload; helpers read and write it through getLastPosition and
     * setLastPosition.
     */
    private int lastPosition = -1;
    private int columnWidth;
    private int selectedLabel;
    /**
     * Label stored by setAction for runAction to use.
     */
    private ActionItem action;
    private ArrayList gridEntries = new ArrayList();
    private ArrayList articleItems = new ArrayList();
    /**
     * Replaced by the list initNavigation receives, so updateNavigation's merge writes into that
     * same list.
     */
    private ArrayList labels = new ArrayList();
    private LabelListAdapter labelAdapter;
    private GridView labelGrid;
    private GridView gridView;
    private Dialog progressDialog;
    /**
     * One Runnable reused by every reload, each time on a new Thread.
     */
    private DataLoadTask loadTask;

    public CListGridImgTxtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Uses the clistgrid layout, the same one CListGridView inflates; its child views are
        // looked up only in bind.
        inflate(context, R.layout.clistgrid, this);
    }

    public final void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.request = new ListQuery(item);
        this.displayMode = item.mode;
        // Half the screen width per column, by integer division: 720 gives 360, and 721 also gives
        // 360.
        this.columnWidth = activity.screenWidth / 2;
        this.labelGrid = (GridView) findViewById(R.id.labelgrid);
        this.gridView = (GridView) findViewById(R.id.contentgrid);
        // Two columns, fixed here to match columnWidth.
        this.gridView.setNumColumns(2);
        this.gridView.setColumnWidth(this.columnWidth);
        this.gridView.setOnScrollListener(new LoadMoreScrollListener(this));
        // The dialog and task are created before reload below needs them.
        this.progressDialog = LoadingDialog.create(activity);
        this.loadTask = new DataLoadTask(this);
        activity.setRefreshCallback(new RefreshCallback(this));
        activity.setResumeCallback(new LoadMoreCallback(this));
        reload(this);
    }

    /** Loads page 1 again, for the current label; its items replace those shown. */
    public static void reload(CListGridImgTxtView view) {
        view.page = 1;
        view.clearOnLoad = true;
        // Resetting the stored position along with the page keeps a position from the previous
        // list from carrying over.
        view.lastPosition = -1;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void setAction(CListGridImgTxtView view, ActionItem action) {
        view.action = action;
    }

    /** Selects the stored label and reloads the grid for it. */
    public static void runAction(CListGridImgTxtView view) {
        // setAction must come first: with action still null, reading its id throws
        // NullPointerException. indexOf gives -1 for a label not in the bar, yet the category
        // still changes and the reload still runs.
        view.selectedLabel = view.labels.indexOf(view.action);
        view.request.categoryId = view.action.id;
        reload(view);
    }

    /** The next page is about to load; it is added to the items shown. */
    public static void onLoadStart(CListGridImgTxtView view) {
        // Only moves the counters; no load starts here.
        view.page++;
        view.clearOnLoad = false;
    }

    /** The first page's label bar. */
    public final void initNavigation(ArrayList navigation) {
        this.labels = navigation;
        this.labelAdapter = new LabelListAdapter(this, this.labels);
        // At least one column, so an empty list still gets a valid count while the bar is hidden.
        this.labelGrid.setNumColumns(Math.max(1, this.labels.size()));
        this.labelGrid.setAdapter(this.labelAdapter);
        this.labelGrid.setVisibility(this.labels.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** A later page's labels join the bar, those it lacks only. */
    public static void updateNavigation(CListGridImgTxtView view, ArrayList navigation) {
        ActionItem.addMissing(view.labels, navigation);
        if (view.labelAdapter == null) {
            // With no adapter yet, the merged list goes to initNavigation, which takes it as the
            // labels.
            view.initNavigation(view.labels);
        } else {
            view.labelGrid.setNumColumns(Math.max(1, view.labels.size()));
            view.labelAdapter.notifyDataSetChanged();
            view.labelGrid.setVisibility(view.labels.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** A page whose status failed: its message with its actions, then retry unless reloadable. */
    public final void showPageResult(Context context, ActionDialogInfo result) {
        // Clears the loading flag and the activity's indicator before the dialog appears; the
        // progress dialog is not dismissed here.
        this.loading = false;
        this.activity.hideLoading();
        // The retry text is passed to the status to build the choices; the same array is handed to
        // the click listener.
        CharSequence[] items = result.choices(context.getString(R.string.retry));
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
                .setItems(items, new DialogItemClickListener(this, result, context, items)).show();
    }

    /** Shows the fetched page, on the main thread. */
    public static void refreshContent(CListGridImgTxtView view) {
        view.uiHandler.post(new PageRefreshTask(view));
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static Handler getUiHandler(CListGridImgTxtView view) {
        return view.uiHandler;
    }

    public static ListQuery getRequest(CListGridImgTxtView view) {
        return view.request;
    }

    public static int getPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static void setPage(CListGridImgTxtView view, int page) {
        view.page = page;
    }

    public static int getPageSize(CListGridImgTxtView view) {
        return view.pageSize;
    }

    public static int getTotalPages(CListGridImgTxtView view) {
        // 0 until a page has been stored through setPageData.
        return view.pageData == null ? 0 : view.pageData.pageInfo.pageCount;
    }

    public static int getDisplayMode(CListGridImgTxtView view) {
        return view.displayMode;
    }

    public static void setPageData(CListGridImgTxtView view, ContentPage data) {
        view.pageData = data;
    }

    public static ContentPage getPageData(CListGridImgTxtView view) {
        return view.pageData;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
    }

    public static void setRequestPending(CListGridImgTxtView view, boolean pending) {
        view.requestPending = pending;
    }

    public static boolean isClearOnLoad(CListGridImgTxtView view) {
        return view.clearOnLoad;
    }

    public static void setClearOnLoad(CListGridImgTxtView view, boolean clear) {
        view.clearOnLoad = clear;
    }

    public static int getLastPosition(CListGridImgTxtView view) {
        return view.lastPosition;
    }

    public static void setLastPosition(CListGridImgTxtView view, int position) {
        view.lastPosition = position;
    }

    public static int getColumnWidth(CListGridImgTxtView view) {
        return view.columnWidth;
    }

    public static int getSelectedLabel(CListGridImgTxtView view) {
        return view.selectedLabel;
    }

    public static ArrayList getGridEntries(CListGridImgTxtView view) {
        return view.gridEntries;
    }

    public static ArrayList getArticleItems(CListGridImgTxtView view) {
        return view.articleItems;
    }

    public static GridView getGridView(CListGridImgTxtView view) {
        return view.gridView;
    }

    public static Dialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }
}
