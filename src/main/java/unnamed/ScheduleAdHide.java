/*
 * Posts the ad hide task to the activity's handler, to run after adConfig.delayMillis;
 * AdTouchListener removes it if the user taps first.
 */
package unnamed;

import com.valrador.client2783702.PhoneGap;

final class ScheduleAdHide implements Runnable {
  private StartupAdRunnable owner;

  ScheduleAdHide(StartupAdRunnable owner) {
    this.owner = owner;
  }

  public final void run() {
    owner.activity.handler.postDelayed(PhoneGap.createHideTask(owner.activity), owner.activity.adConfig.delayMillis);
  }
}
