/*
 * Builds a vertical layout with a label bar and a horizontal Gallery, and holds the paging and
 * label state that separate helper classes (load task, handler, listeners, callbacks) read and
 * write through its static accessors. bind wires the widgets and the activity's refresh and resume
 * callbacks, then calls reload. reload resets to page 1, shows the progress dialog and runs the
 * shared load task on a new thread, and postRefresh hands the drawing back to the main thread
 * through the handler. Labels arrive through setupHeader or refreshHeader, and selectLabel only
 * retargets the query, so a reload has to follow it. bind must run before reload, which needs the
 * dialog and task that bind creates.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ContentPage;
import unnamed.GalleryActionDialogListener;
import unnamed.GalleryDataCallback;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLabelAdapter;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryRefreshTask;
import unnamed.ListQuery;
import unnamed.LoadingDialog;

/**
 * A picture gallery (action type 1109): the list's label bar, then a row of big photos with title
 * and comment (shop items with price), or of article thumbnails, from /content/List. A label
 * reloads the gallery for it, a photo opens its action and a thumbnail reloads the gallery with
 * that article's items.
 */
public class CListGalleryView extends LinearLayout {

    /**
     * Created in the constructor, so it exists before bind; postRefresh posts the page-drawing
     * task through it.
     */
    public Handler handler;
    private BaseActivity activity;
    private ListQuery queryParams;
    /**
     * Page to fetch next: 1 after reload, raised by prepareLoad, and settable by helpers through
     * setPage.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Last fetched page; null until setPageData, and while null getPageCount reports 0.
     */
    private ContentPage pageData;
    private boolean loading;
    private boolean firstLoad = true;
    /**
     * True from reload and false after prepareLoad; helpers read it through isRefreshing and set
     * it through setFilterByLabel.
     */
    private boolean refreshing = true;
    /**
     * Photo and thumbnail sizes, all worked out in bind from the screen width.
     */
    private int imageWidth;
    private int imageHeight;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Position of the chosen label in labels, or -1 when indexOf does not find it.
     */
    private int selectedIndex;
    private ArrayList entries = new ArrayList();
    private ArrayList articles = new ArrayList();
    /**
     * Replaced by whatever list setupHeader receives, so refreshHeader's merge writes into that
     * same list.
     */
    private ArrayList labels = new ArrayList();
    private GalleryLabelAdapter labelAdapter;
    private GridView labelGrid;
    private Gallery gallery;
    private Dialog progressDialog;
    /**
     * One Runnable reused by every reload, each time on a new Thread.
     */
    private GalleryLoadTask loadTask;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Only inflates; the child views are looked up in bind, so nothing can load before bind
        // runs.
        inflate(context, R.layout.clistgallery, this);
        this.handler = new GalleryHandler(this);
    }

    public final void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.queryParams = new ListQuery(item);
        this.imageWidth = activity.screenWidth;
        // Integer arithmetic on screenWidth: for 720 the photo is 720 by 540 and the thumbnail 360
        // by 270; for 721 it is 721 by 540 and 360 by 270, the remainders dropped.
        this.imageHeight = activity.screenWidth * 3 / 4;
        this.thumbWidth = activity.screenWidth / 2;
        this.thumbHeight = this.thumbWidth * 3 / 4;
        this.labelGrid = (GridView) findViewById(R.id.labelgrid);
        this.gallery = (Gallery) findViewById(R.id.gallery);
        this.gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        // The dialog and load task must exist before reload below, which shows one and starts the
        // other.
        this.progressDialog = LoadingDialog.create(activity);
        this.loadTask = new GalleryLoadTask(this);
        activity.setRefreshCallback(new GalleryRefreshCallback(this));
        activity.setResumeCallback(new GalleryDataCallback(this));
        reload(this);
    }

    /** Loads page 1 again, for the current label; its items replace those shown. */
    public static void reload(CListGalleryView view) {
        view.currentPage = 1;
        view.refreshing = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** The next page is about to load; it is added to the items shown. */
    public static void prepareLoad(CListGalleryView view) {
        view.currentPage++;
        view.refreshing = false;
    }

    public static void selectLabel(CListGalleryView view, ActionItem label) {
        // indexOf relies on ActionItem equality and gives -1 for an unknown label. Nothing is
        // fetched here; the new categoryId takes effect on the next reload.
        view.selectedIndex = view.labels.indexOf(label);
        view.queryParams.categoryId = label.id;
    }

    /** The first page's label bar. */
    public final void setupHeader(ArrayList header) {
        this.labels = header;
        this.labelAdapter = new GalleryLabelAdapter(this, this.labels);
        // At least one column, so an empty list still gets a valid column count while the bar is
        // hidden.
        this.labelGrid.setNumColumns(Math.max(1, this.labels.size()));
        this.labelGrid.setAdapter(this.labelAdapter);
        this.labelGrid.setVisibility(this.labels.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** A later page's labels join the bar, those it lacks only. */
    public static void refreshHeader(CListGalleryView view, ArrayList header) {
        ActionItem.addMissing(view.labels, header);
        if (view.labelAdapter == null) {
            // With no adapter yet, because no first page's bar was built, the merged list is
            // handed to setupHeader, which assigns it to labels.
            view.setupHeader(view.labels);
        } else {
            view.labelGrid.setNumColumns(Math.max(1, view.labels.size()));
            view.labelAdapter.notifyDataSetChanged();
            view.labelGrid.setVisibility(view.labels.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** A page whose status failed: its message with its actions, then retry unless reloadable. */
    public final void showActionDialog(Context context, ActionDialogInfo status) {
        // Clears the loading flag and the activity's own indicator before the dialog goes up; the
        // progress dialog itself is not touched here.
        this.loading = false;
        this.activity.hideLoading();
        // The choices come from the status, with the retry text passed in; the same array is
        // handed to the click listener too.
        CharSequence[] items = status.choices(context.getString(R.string.retry));
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(status.message)
                .setItems(items, new GalleryActionDialogListener(this, status, context, items)).show();
    }

    /** Shows the fetched page, on the main thread. */
    public static void postRefresh(CListGalleryView view) {
        view.handler.post(new GalleryRefreshTask(view));
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ListQuery getQueryParams(CListGalleryView view) {
        return view.queryParams;
    }

    public static int getCurrentPage(CListGalleryView view) {
        return view.currentPage;
    }

    public static void setPage(CListGalleryView view, int page) {
        view.currentPage = page;
    }

    public static int getPageSize(CListGalleryView view) {
        return view.pageSize;
    }

    public static int getPageCount(CListGalleryView view) {
        // 0 until a page has been stored.
        return view.pageData == null ? 0 : view.pageData.pageInfo.pageCount;
    }

    public static void setPageData(CListGalleryView view, ContentPage data) {
        view.pageData = data;
    }

    public static ContentPage getPageData(CListGalleryView view) {
        return view.pageData;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static boolean isRefreshing(CListGalleryView view) {
        return view.refreshing;
    }

    /** With set, the next page replaces the items shown. */
    public static void setFilterByLabel(CListGalleryView view, boolean set) {
        view.refreshing = set;
    }

    public static int getImageWidth(CListGalleryView view) {
        return view.imageWidth;
    }

    public static int getImageHeight(CListGalleryView view) {
        return view.imageHeight;
    }

    public static int getThumbWidth(CListGalleryView view) {
        return view.thumbWidth;
    }

    public static int getThumbHeight(CListGalleryView view) {
        return view.thumbHeight;
    }

    public static int getSelectedIndex(CListGalleryView view) {
        return view.selectedIndex;
    }

    public static ArrayList getEntries(CListGalleryView view) {
        return view.entries;
    }

    public static ArrayList getArticles(CListGalleryView view) {
        return view.articles;
    }

    public static Gallery getListView(CListGalleryView view) {
        return view.gallery;
    }

    public static Dialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static void setProgressDialog(CListGalleryView view, Dialog dialog) {
        view.progressDialog = dialog;
    }

    public static Runnable getLoadTask(CListGalleryView view) {
        return view.loadTask;
    }
}
