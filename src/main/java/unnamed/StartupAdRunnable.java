/*
 * Decides whether the startup ad is due and orders the rest of startup with two latches. It waits
 * on the decision latch, then either posts the hide schedule or releases the close latch. It posts
 * displayAd, waits on the close latch, then posts the URL opener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrador.client2783702.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdRunnable implements Runnable {
  final PhoneGap activity;

  public StartupAdRunnable(PhoneGap activity) {
    this.activity = activity;
  }

  public final void run() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date today = new Date();
    SharedPreferences rawPrefs = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    PhoneGap.setPrefs(this.activity, new LoginPrefs(rawPrefs));
    try {
      if (this.activity.adConfig != null) {
        // With no stored stamp, the fallback value lies far in the past, so the ad is due.
        Date lastShown = format.parse(PhoneGap.getPrefs(this.activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
        // Adds the interval in milliseconds, so 30 minutes adds 1,800,000; the ad is due once that
        // moment is before now.
        lastShown.setTime(lastShown.getTime() + this.activity.adConfig.intervalMinutes * 1000 * 60);
        if (lastShown.before(today)) {
          this.activity.handler.post(new ShowAdRunnable(this));
        } else {
          // With no ad to show, the decision latch is counted down here so that the await below
          // can pass.
          PhoneGap.decisionLatch().countDown();
        }
      } else {
        PhoneGap.decisionLatch().countDown();
      }
      PhoneGap.decisionLatch().await();
      if (!PhoneGap.isAdDue(this.activity)) {
        PhoneGap.closeLatch().countDown();
      } else {
        this.activity.handler.post(new ScheduleAdHide(this));
        // The stamp is saved only on this branch, in the same pattern used for parsing, so the
        // next run measures its interval from now.
        PhoneGap.getPrefs(this.activity).putString("LastAdvPopupDate", format.format(today));
      }
      this.activity.handler.post(new AdFinishRunnable(this));
      PhoneGap.closeLatch().await();
      this.activity.handler.post(new OpenUrlRunnable(this));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
