/*
 * Draws a menu as a four-column grid that starts hidden and slides up from the bottom of its own
 * height. toggle chooses the direction from visible and ignores calls while animating is true.
 * toggle itself never changes either flag: they change only through setVisible and setAnimating,
 * which the animation listeners can reach. The image loader and refresher are kept only so that
 * the grid's adapter code can read them through the static getters.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter2;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The menu that slides up from the bottom of a screen: home, refresh, options and the screen's own
 * actions.
 */
public class BaseMenuBar extends LinearLayout {
	private ImageLoader imageLoader;
	private ActionCallback refresher;
	private boolean visible;
	private boolean animating;
	private boolean touchable = true;

	public BaseMenuBar(Activity activity, ArrayList items, ImageLoader imageLoader, ActionCallback refresher) {
		super(activity);
		this.imageLoader = imageLoader;
		this.refresher = refresher;
		setBackgroundResource(R.color.TabBGColor);
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(new MenuBarAdapter2(this, activity, items, ""));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Starts hidden, matching the initial value of visible, which is false.
		setVisibility(View.GONE);
	}

	/** Slides the menu in, or out when it is showing. */
	public void toggle() {
		// While a slide runs, further toggles are dropped until setAnimating(bar, false) is
		// called.
		if (animating) {
			return;
		}
		Animation animation;
		if (visible) {
			// Hiding slides from the bar's place down by one full height of the bar.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			// Made visible before the slide so it is drawn as it moves up from one height below to
			// its place.
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(200);
		startAnimation(animation);
	}

	public boolean isShowing() {
		return visible;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static ActionCallback getRefresher(BaseMenuBar bar) {
		return bar.refresher;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setVisible(BaseMenuBar bar, boolean visible) {
		bar.visible = visible;
		// Keeps the flag and the real visibility in step; toggle relies on this flag to pick the
		// direction.
		bar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** With touchable false the menu takes no touches (while a page's pictures are swiped). */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With touchable false, this returns false without dispatching, so neither the bar nor its
		// grid sees the touch.
		return touchable && super.dispatchTouchEvent(event);
	}
}
