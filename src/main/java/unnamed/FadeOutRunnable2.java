/*
 * Fades the splash view returned by main.getSplashView from fully opaque to transparent over 1000
 * ms, and sets it GONE in the same call so it stops taking layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.valrador.client2783702.main;

public final class FadeOutRunnable2 implements Runnable {
	private main activity;

	public FadeOutRunnable2(main mainActivity) {
		this.activity = mainActivity;
	}

	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(animation);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
