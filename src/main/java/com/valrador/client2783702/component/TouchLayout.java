package com.valrador.client2783702.component;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TouchListener;

/**
 * A layout that tells its touch listener of every touch on it. While touchable, a swipe to the
 * right across a third of its width closes its activity.
 */
public class TouchLayout extends FrameLayout {
	private TouchListener touchListener;
	private boolean touchable;
	private float downX;
	private float downY;

	public TouchLayout(Context context) {
		super(context);
	}

	public void setTouchListener(TouchListener listener) {
		touchListener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && touchable) {
			float dx = event.getX() - downX;
			if (dx > getWidth() / 3 && Math.abs(event.getY() - downY) < dx / 2 && getContext() instanceof Activity) {
				((Activity) getContext()).finish();
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
