package unnamed;

import android.view.View;
import android.view.animation.Animation;

/** Tracks the hide animation; once it ends the list goes and the panel counts as hidden and can show again. */
final class CategoryHideAnimListener implements Animation.AnimationListener {
	private CategoryListView panel;

	CategoryHideAnimListener(CategoryListView panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.listView.setVisibility(View.GONE);
		this.panel.shown = false;
		this.panel.animating = false;
	}
}
