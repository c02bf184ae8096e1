/*
 * Lets a tap close the startup ad early; ShowAdRunnable attaches it only when the ad config is
 * clickable.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {
  private ShowAdRunnable owner;

  AdTouchListener(ShowAdRunnable owner) {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    // Removes the pending hide task, hides the ad at once, then counts down the close latch so
    // StartupAdRunnable's wait can end.
    owner.owner.activity.handler.removeCallbacks(PhoneGap.createHideTask(owner.owner.activity));
    owner.owner.activity.adLayout.setVisibility(View.GONE);
    PhoneGap.closeLatch().countDown();
    return true;
  }
}
