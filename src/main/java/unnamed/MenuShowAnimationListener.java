/*
 * Tracks the menu bar's show animation. The bar is flagged as animating from the start, and it is
 * marked visible only when the animation ends, when the animating flag is also cleared.
 */
package unnamed;

import android.view.animation.Animation;

import com.valrador.client2783702.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar menuBar)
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
		BaseMenuBar.setVisible(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
