/*
 * Measures and places the visible children in wrapped rows. onMeasure sizes each child and walks
 * the rows to size the layout, and onLayout repeats the same walk to position the children, so
 * both must keep the same break test. The gaps come from the two setters and take effect at the
 * next measure.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when one is full; PAD_H and
 * PAD_V are the gaps between children and between rows.
 */
public class FlowLayout extends ViewGroup {
	private int PAD_H;
	private int PAD_V;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPAD_H(int pad) {
		PAD_H = pad;
	}

	public void setPAD_V(int pad) {
		PAD_V = pad;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit, rows never break and the layout is as wide as its one long row.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = Integer.MAX_VALUE;
		}
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, maxRight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Wrap when the child would pass the right padding, but not at a row's start, so a
			// child wider than the row sits alone on it instead of leaving an empty row. E.g.
			// width 300, no padding, PAD_H 10 and children 100 wide: x goes 0, 110, 220, and 220 +
			// 100 > 300, so the third child starts row two.
			if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += rowHeight + PAD_V;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + PAD_H;
			// maxRight counts the gap after each child, the row's last included.
			maxRight = Math.max(maxRight, x);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		int height = y + rowHeight + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.min(maxRight, width), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += rowHeight + PAD_V;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + PAD_H;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
