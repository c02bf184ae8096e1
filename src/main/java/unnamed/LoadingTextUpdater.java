/*
 * Sets the launch status text to the first loading message; StartupMonitor posts it through the
 * handler at the start of its run.
 */
package unnamed;

import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

final class LoadingTextUpdater implements Runnable {
  private StartupMonitor startup;

  LoadingTextUpdater(StartupMonitor startup) {
    this.startup = startup;
  }

  public void run() {
    ((TextView)startup.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
   }
}
