/*
 * Tracks the show animation of a CategoryListView. Start sets animating, which makes show and hide
 * ignore calls, and schedules DelayedShowRunnable on the home view's handler. End marks the panel
 * shown and clears animating.
 */
package unnamed;

import android.view.animation.Animation;

import com.valrador.client2783702.view.WeShopShopHomeView;

final class CategoryAnimListener implements Animation.AnimationListener {
	final CategoryListView panel;

	CategoryAnimListener(CategoryListView panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
		// 400 ms equals the show animation's duration set in CategoryListView, so the runnable
		// runs at about the time the slide-in ends.
		WeShopShopHomeView.getHandler(this.panel.homeView).postDelayed(
				new DelayedShowRunnable(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.shown = true;
		this.panel.animating = false;
	}
}
