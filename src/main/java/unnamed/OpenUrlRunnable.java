/*
 * Last step of the startup flow: reads the url extra from the launching intent and passes it to
 * PhoneGap.openUrl; the value is null when the intent lacks the extra.
 */
package unnamed;

import com.valrador.client2783702.PhoneGap;

final class OpenUrlRunnable implements Runnable {
  private StartupAdRunnable owner;

  OpenUrlRunnable(StartupAdRunnable owner) {
    this.owner = owner;
  }

  public final void run() {
    String url = owner.activity.getIntent().getStringExtra("url");
    PhoneGap.openUrl(owner.activity, url);
  }
}
