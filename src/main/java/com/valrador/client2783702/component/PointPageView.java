/*
 * Draws page dots as text characters; setPageCount rebuilds them with the first filled, and
 * setPageIndex marks another.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The dots under a gallery: one for each picture, the current one filled.
 */
public class PointPageView extends TextView {
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setPageCount(int count) {
		pageCount = count;
		setPageIndex(0);
	}

	/**
	 * An index outside 0 to count-1 leaves every dot hollow, and a count of 0 gives empty text.
	 */
	public void setPageIndex(int index) {
		pageIndex = index;
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < pageCount; i++) {
			dots.append(i == pageIndex ? '\u25CF' : '\u25CB');
		}
		setText(dots);
	}
}
