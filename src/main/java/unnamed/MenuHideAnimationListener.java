/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating while it runs, and only at
 * its end is it marked not visible and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import com.valrador.client2783702.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	public final void onAnimationStart(Animation animation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationEnd(Animation animation)
	{
		BaseMenuBar.setVisible(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
