package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AnimationHolder;

/**
 * The text of a text module, on the background its module's style gives.
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Lays the module's background under the text: kind 1 is a highlighted block, 2 a plain one. A
	 * style without its colour takes the page's stripe colours.
	 */
	public void applyStyle(AnimationHolder style, int kind, ModulePageLayout.ColorScheme colors) {
		int color = kind == 1 ? style.accentBackgroundColor : style.backgroundColor;
		if (color == 0) {
			color = kind == 1 ? colors.altEvenColor : colors.evenColor;
		}
		setBackgroundColor(color);
	}
}
