package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.TouchListener;

/** A screen's root layout: a touch listener set on it is told of each touch it dispatches. */
public class RootLayout extends LinearLayout {
	private TouchListener touchListener;

	public RootLayout(Context context) {
		super(context);
	}

	public RootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(TouchListener listener) {
		touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}
}
