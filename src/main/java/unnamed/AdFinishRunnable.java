/*
 * StartupAdRunnable posts this to the activity's handler so PhoneGap.displayAd runs there, before
 * it waits on the close latch.
 */
package unnamed;

import com.valrador.client2783702.PhoneGap;

final class AdFinishRunnable implements Runnable {
  private StartupAdRunnable owner;

  AdFinishRunnable(StartupAdRunnable owner) {
    this.owner = owner;
  }

  public final void run() {
    PhoneGap.displayAd(owner.activity);
  }
}
