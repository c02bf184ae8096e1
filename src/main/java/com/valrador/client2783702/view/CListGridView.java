/*
 * Builds a vertical layout with a label bar and a three-column thumbnail grid, and keeps the
 * paging, label and count state that separate helper classes read and write through static
 * accessors. bind sizes square cells from the screen width, attaches the scroll, selection and
 * touch listeners and the activity's refresh callback, then calls reload. reload resets to page 1,
 * shows the loading dialog and runs the shared load task on a new thread, and applyPageResult
 * posts the page-drawing task to the main thread. selectLabel only retargets the query, so a
 * reload must follow it; nextPage advances the page without touching the refresh flag.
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
import unnamed.GridImageAdapter;
import unnamed.GridItemClickListener;
import unnamed.GridItemSelectedListener;
import unnamed.GridLabelAdapter;
import unnamed.GridLoadCallback;
import unnamed.GridLoadTask;
import unnamed.GridScrollListener;
import unnamed.GridTouchListener;
import unnamed.GridUpdateTask;
import unnamed.ListQuery;
import unnamed.LoadingDialog;

/**
 * A picture grid (action type 1102): the list's label bar, then square thumbnails of its entries
 * or articles, a page at a time from /content/List. A label reloads the grid for it, scrolling to
 * the end loads the next page, an entry opens its action and an article reloads the grid with its
 * own items.
 */
public class CListGridView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Created with the view; applyPageResult posts through it.
     */
    private Handler handler = new Handler();
    private ListQuery queryParams;
    private int page = 1;
    /**
     * Twelve per page, which is four full rows of three.
     */
    private int pageSize = 12;
    /**
     * Last fetched page; null until setPageResult, and while null getTotalCount reports 0.
     */
    private ContentPage loadResult;
    private boolean loading;
    private boolean fetching;
    /**
     * True from reload; afterward only setRefresh changes it, and helpers read it through
     * shouldClearItems.
     */
    private boolean refresh = true;
    /**
     * Set to -1 on each reload; helpers keep it current through setLastFirstVisible.
     */
    private int lastFirstVisible = -1;
    private int thumbSize;
    private int selectedIndex;
    private ArrayList entries = new ArrayList();
    private ArrayList articles = new ArrayList();
    /**
     * Replaced by the list showActions receives, so the merge in addActions writes into that same
     * list.
     */
    private ArrayList labels = new ArrayList();
    private GridLabelAdapter labelAdapter;
    private GridView labelGrid;
    private GridView gridView;
    private Dialog loadingDialog;
    /**
     * One Runnable reused by every reload, each time on a new Thread.
     */
    private GridLoadTask loadTask;

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.clistgrid, this);
    }

    public final void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.queryParams = new ListQuery(item);
        // One third of the screen width, by integer division: 720 gives 240, and 721 also gives
        // 240.
        this.thumbSize = activity.screenWidth / 3;
        this.labelGrid = (GridView) findViewById(R.id.labelgrid);
        this.gridView = (GridView) findViewById(R.id.contentgrid);
        // Three columns, matching thumbSize.
        this.gridView.setNumColumns(3);
        this.gridView.setColumnWidth(this.thumbSize);
        this.gridView.setOnScrollListener(new GridScrollListener(this));
        this.gridView.setOnItemSelectedListener(new GridItemSelectedListener(this));
        this.gridView.setOnTouchListener(new GridTouchListener(this));
        this.loadingDialog = LoadingDialog.create(activity);
        this.loadTask = new GridLoadTask(this);
        // No resume callback is set here, unlike the other two list views.
        activity.setRefreshCallback(new GridLoadCallback(this));
        reload(this);
    }

    /** Loads page 1 again, for the current label; its items replace those shown. */
    public static void reload(CListGridView view) {
        view.page = 1;
        view.refresh = true;
        view.lastFirstVisible = -1;
        // The dialog is created in bind, so calling reload before bind throws
        // NullPointerException.
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void selectLabel(CListGridView view, ActionItem label) {
        view.selectedIndex = view.labels.indexOf(label);
        // indexOf gives -1 for a label not in the bar; the category changes anyway, and nothing is
        // fetched until reload.
        view.queryParams.categoryId = label.id;
    }

    /** The first page's label bar. */
    public final void showActions(ArrayList actions) {
        this.labels = actions;
        this.labelAdapter = new GridLabelAdapter(this, this.labels);
        // At least one column, so an empty list still gets a valid count while the bar is hidden.
        this.labelGrid.setNumColumns(Math.max(1, this.labels.size()));
        this.labelGrid.setAdapter(this.labelAdapter);
        this.labelGrid.setVisibility(this.labels.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** A later page's labels join the bar, those it lacks only. */
    public static void addActions(CListGridView view, ArrayList actions) {
        ActionItem.addMissing(view.labels, actions);
        if (view.labelAdapter == null) {
            // With no adapter yet, the merged list goes to showActions, which takes it as the
            // labels.
            view.showActions(view.labels);
        } else {
            view.labelGrid.setNumColumns(Math.max(1, view.labels.size()));
            view.labelAdapter.notifyDataSetChanged();
            view.labelGrid.setVisibility(view.labels.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** A page whose status failed: its message with its actions, then retry unless reloadable. */
    public final void showInfo(Context context, ActionDialogInfo info) {
        // Dismisses the loading dialog first, then clears the loading flag and the activity's
        // indicator, before the error dialog is built.
        this.loadingDialog.dismiss();
        this.loading = false;
        this.activity.hideLoading();
        // The retry text is passed to the info to build the choices; the same array goes to the
        // click listener.
        CharSequence[] items = info.choices(context.getString(R.string.retry));
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(info.message)
                .setItems(items, new GridItemClickListener(this, info, context, items)).show();
    }

    /** Shows the fetched page, on the main thread. */
    public static void applyPageResult(CListGridView view) {
        view.handler.post(new GridUpdateTask(view));
    }

    public static void nextPage(CListGridView view) {
        // Advances the page only; the refresh flag keeps whatever value it had.
        view.page++;
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static ListQuery getQueryParams(CListGridView view) {
        return view.queryParams;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    public static int getPageSize(CListGridView view) {
        return view.pageSize;
    }

    public static void setPageResult(CListGridView view, ContentPage result) {
        view.loadResult = result;
    }

    public static ContentPage getLoadResult(CListGridView view) {
        return view.loadResult;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static void setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFetching(CListGridView view, boolean fetching) {
        view.fetching = fetching;
    }

    public static boolean shouldClearItems(CListGridView view) {
        return view.refresh;
    }

    public static void setRefresh(CListGridView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView view, int first) {
        view.lastFirstVisible = first;
    }

    /** The entries and articles shown so far. */
    public static int getLoadedCount(CListGridView view) {
        // Counts both lists together, so 10 entries and 2 articles give 12, a figure comparable
        // with getTotalCount.
        return view.entries.size() + view.articles.size();
    }

    public static int getTotalCount(CListGridView view) {
        // The total from the last page's info, or 0 before any page.
        return view.loadResult == null ? 0 : view.loadResult.pageInfo.total;
    }

    public static int getThumbSize(CListGridView view) {
        return view.thumbSize;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static ArrayList getEntries(CListGridView view) {
        return view.entries;
    }

    public static ArrayList getArticles(CListGridView view) {
        return view.articles;
    }

    public static GridView getListView(CListGridView view) {
        return view.gridView;
    }

    public static GridImageAdapter getAdapter(CListGridView view) {
        // Casts whatever adapter the grid holds; the result is null while none has been set.
        return (GridImageAdapter) view.gridView.getAdapter();
    }

    public static Dialog getLoadingDialog(CListGridView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }
}
