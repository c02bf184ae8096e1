/*
 * A list view with a header that grows as the list is pulled down at its top and a footer whose
 * bottom margin grows as it is pulled up at its end. Releasing past a threshold starts a refresh
 * or a load through the RefreshListener, and one Scroller animates the header height or footer
 * margin back, applied frame by frame in computeScroll. The owner must call stopRefresh and
 * stopLoadMore when its work ends, because the refreshing and loading flags block any new start
 * until then.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

import unnamed.ListFooterView;
import unnamed.ListHeaderView;
import unnamed.LoadMoreClickListener;

/**
 * 带下拉刷新头部和加载更多底部的列表
 */
public class XListView extends ListView {

    /**
     * Which of header or footer the running scroller animation drives; both share one Scroller, so
     * starting one animation replaces the other.
     */
    private static final int SCROLL_BACK_HEADER = 0;

    private static final int SCROLL_BACK_FOOTER = 1;

    private static final int SCROLL_DURATION = 400;

    /**
     * Finger travel is divided by this, so a 90-pixel drag changes the header or footer by 50
     * pixels.
     */
    private static final float OFFSET_RATIO = 1.8F;

    private static final int HEADER_NORMAL = 0;

    private static final int HEADER_READY = 1;

    private static final int HEADER_REFRESHING = 2;

    private static final int FOOTER_READY = 1;

    private static final int FOOTER_LOADING = 2;

    private static final int FOOTER_NORMAL = 3;

    /**
     * -1 means no gesture is being tracked; it is set back on up, cancel and any other non-move
     * action.
     */
    private float lastY = -1;

    private Scroller scroller;

    private int scrollBack;

    private ListHeaderView header;

    private ListFooterView footer;

    private int headerHeight;

    private int pullLoadDelta;

    private boolean refreshing;

    private boolean loading;

    private RefreshListener listener;

    /** Set by the list's owner when its last page is shown. */
    public boolean isLastPage;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        float density = context.getResources().getDisplayMetrics().density;
        // Thresholds in dp: the header must be opened past 60dp to refresh and the footer pulled
        // past 50dp to load; at density 2 that is 120 and 100 pixels.
        headerHeight = (int) (60 * density);
        pullLoadDelta = (int) (50 * density);

        header = new ListHeaderView(this, context);
        // Added as not selectable and with no data object.
        addHeaderView(header, null, false);

        footer = new ListFooterView(this, context);
        footer.setOnClickListener(new LoadMoreClickListener(this));
        addFooterView(footer);
    }

    public void setXListViewListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once while a load is running, so a second call cannot start a second load.
     */
    public void startLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        footer.setState(FOOTER_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private boolean pullRefreshEnabled = true;

    /** Turns pull-down refresh on or off; off, the header stays closed. */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    private boolean pullLoadEnabled = true;

    /** Turns pull-up loading on or off; off, the footer is hidden and pulling up loads nothing. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (enable) {
            footer.expand();
        } else {
            footer.collapse();
        }
    }

    /** When the list was last refreshed, as its owner labels it. */
    public String refreshTime;

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
            header.setState(HEADER_NORMAL);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footer.setState(FOOTER_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first event seen can be a move when a child took the down, so lastY is seeded from
        // whatever arrives first.
        if (lastY == -1) {
            lastY = event.getRawY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The header is tried first and the footer only when the header branch does not
                // apply; once the header is partly open it follows the finger both ways.
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (pullLoadEnabled && getLastVisiblePosition() == getCount() - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when released beyond headerHeight and none is already
                    // running.
                    if (!refreshing && header.getVisibleHeight() > headerHeight) {
                        refreshing = true;
                        header.setState(HEADER_REFRESHING);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // Runs whether or not a refresh started: the header then shrinks to
                    // headerHeight while refreshing, or to 0 otherwise.
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (pullLoadEnabled && footer.getBottomMargin() > pullLoadDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    private void updateHeaderHeight(float delta) {
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
        if (!refreshing) {
            header.setState(header.getVisibleHeight() > headerHeight ? HEADER_READY : HEADER_NORMAL);
        }
        // Keeps the list pinned to its first row while the header grows.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        // No animation when the header is closed, or when refreshing and already at or below its
        // open height; e.g. refreshing at 200 with headerHeight 120 animates from 200 by -80.
        if (height == 0 || (refreshing && height <= headerHeight)) {
            return;
        }
        int finalHeight = refreshing ? headerHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = footer.getBottomMargin() + (int) delta;
        if (!loading) {
            // While a load runs the footer keeps its loading state and only its margin changes.
            footer.setState(height > pullLoadDelta ? FOOTER_READY : FOOTER_NORMAL);
        }
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        // A margin of 0 or below starts no animation.
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
