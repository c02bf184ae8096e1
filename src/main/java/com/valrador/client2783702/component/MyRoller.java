package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A roller: the current entry and the next one, one above the other; each flip lays new entries in
 * and plays the module's flip animation.
 */
public class MyRoller extends LinearLayout {
	public LinearLayout firstContainer;
	public LinearLayout secondContainer;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		firstContainer = new LinearLayout(context);
		secondContainer = new LinearLayout(context);
		addView(firstContainer, new LayoutParams(-1, -2));
		addView(secondContainer, new LayoutParams(-1, -2));
	}
}
