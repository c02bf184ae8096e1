/*
 * Hides the startup ad layout with a one-second fade from opaque to clear, then releases the close
 * latch that StartupAdRunnable waits on before it opens the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.valrador.client2783702.PhoneGap;

public final class FadeOutRunnable implements Runnable {
  private PhoneGap activity;

  public FadeOutRunnable(PhoneGap activity) {
    this.activity = activity;
  }

  public final void run() {
    AlphaAnimation animation = new AlphaAnimation(1, 0);
    animation.setDuration(1000);
    activity.adLayout.startAnimation(animation);
    activity.adLayout.setVisibility(View.GONE);
    PhoneGap.closeLatch().countDown();
  }
}
