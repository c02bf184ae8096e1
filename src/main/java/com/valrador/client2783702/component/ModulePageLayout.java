package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ModulePageResult;

/**
 * Lays out a module page: its modules one under another.
 */
public class ModulePageLayout extends LinearLayout {

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Builds the page's module views into this layout; false when it has none to show. The module
	 * views come with the module pages (issue 3).
	 */
	public boolean addModulePage(ModulePageResult page, ActionItem item) {
		removeAllViews();
		return getChildCount() > 0;
	}
}
