/*
 * A scroll view that, when dragged past its top or bottom, moves its first child by an offset
 * instead, at half the finger's speed. On release it computes a per-step amount and sends an empty
 * message to a ScrollHandler built on this view; the static accessors expose the offset, step,
 * target and flag to code outside the class. The down event resets state in both the intercept and
 * touch paths, since a child may take the touch before onTouchEvent sees it.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * 弹性滚动视图：到顶或到底后继续拖动会移动内容，松开后内容逐步回弹
 */
public class MyScrollViewTo extends ScrollView {

    /**
     * How many steps the return is divided into when the finger lifts.
     */
    private static final int STEP_COUNT = 10;

    private View scrollTarget;

    private int offset;

    private int step;

    private boolean autoScrolling;

    private float lastY;

    private ScrollHandler handler = new ScrollHandler(this);

    public MyScrollViewTo(Context context) {
        super(context);
    }

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getOffset(MyScrollViewTo view) {
        return view.offset;
    }

    public static void setOffset(MyScrollViewTo view, int offset) {
        view.offset = offset;
    }

    public static int addOffset(MyScrollViewTo view, int delta) {
        view.offset += delta;
        return view.offset;
    }

    public static int getStep(MyScrollViewTo view) {
        return view.step;
    }

    public static boolean isAutoScrolling(MyScrollViewTo view) {
        return view.autoScrolling;
    }

    public static View getScrollTarget(MyScrollViewTo view) {
        return view.scrollTarget;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            autoScrolling = false;
            lastY = event.getY();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollTarget == null && getChildCount() > 0) {
            scrollTarget = getChildAt(0);
        }
        if (scrollTarget == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrolling = false;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Halves the finger travel; lastY moves by exactly twice the applied delta so an
                // odd leftover pixel carries into the next move, e.g. lastY 100 and y 95 give
                // delta 2 and lastY 96.
                int deltaY = (int) ((lastY - event.getY()) / 2);
                lastY -= deltaY * 2;
                int maxScrollY = scrollTarget.getHeight() - getHeight();
                // At the top the offset mode holds while the offset is already negative or the
                // finger moves down; at the bottom, while it is positive or the finger moves up.
                boolean atTop = getScrollY() <= 0 && (offset < 0 || deltaY < 0);
                boolean atBottom = getScrollY() >= maxScrollY && (offset > 0 || deltaY > 0);
                if (atTop || atBottom) {
                    int newOffset = offset + deltaY;
                    // A drag that would carry the offset across zero stops at zero, so the content
                    // cannot jump from one overscroll side to the other in one move.
                    if ((offset < 0 && newOffset > 0) || (offset > 0 && newOffset < 0)) {
                        newOffset = 0;
                    }
                    offset = newOffset;
                    scrollTarget.scrollTo(0, offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset != 0) {
                    // Example: offset 25 gives step -2; offset 5 gives -5/10 = 0, so step is
                    // forced to -1 and the content still moves back.
                    step = -offset / STEP_COUNT;
                    if (step == 0) {
                        step = offset > 0 ? -1 : 1;
                    }
                    autoScrolling = true;
                    handler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
