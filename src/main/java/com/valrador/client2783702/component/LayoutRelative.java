/*
 * Lets a RelativeLayout report a slide. While both slideEnabled and touchEnabled are true, every
 * touch event, whether intercepted from children or received directly, goes through a
 * GestureDetector whose listener gets this layout. When the detector reports a gesture while the
 * sliding flag is set, the flag is cleared, the SlideListener is told and the event is consumed.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;

/**
 * 可右滑的相对布局：滑动和触摸都开启时，向右水平拖动会通知滑动监听
 */
public class LayoutRelative extends RelativeLayout {

    /**
     * Off by default, so no slide is reported until a caller turns it on.
     */
    public boolean slideEnabled = false;

    public boolean touchEnabled = true;

    private boolean sliding;

    private SlideListener slideListener;

    private GestureDetector gestureDetector;

    public LayoutRelative(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
    }

    public void setSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    /**
     * Static accessors for the private state, taking the layout as an argument.
     */
    public static boolean isSliding(LayoutRelative layout) {
        return layout.sliding;
    }

    public static void setSliding(LayoutRelative layout, boolean sliding) {
        layout.sliding = sliding;
    }

    public static SlideListener getSlideListener(LayoutRelative layout) {
        return layout.slideListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (checkSlide(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (checkSlide(event)) {
            return true;
        }
        // While sliding is on, claiming the event keeps the rest of the gesture coming here even
        // when no child handles it.
        return super.onTouchEvent(event) || (slideEnabled && touchEnabled);
    }

    private boolean checkSlide(MotionEvent event) {
        if (!slideEnabled || !touchEnabled) {
            return false;
        }
        if (gestureDetector.onTouchEvent(event) && sliding) {
            sliding = false;
            if (slideListener != null) {
                slideListener.onSlide();
            }
            return true;
        }
        return false;
    }

    public interface SlideListener {
        void onSlide();
    }
}
