/*
 * VideoPreparedListener schedules this every second. It posts a MediaProgressUpdater to the
 * progress view so that the update runs on the UI thread, not the scheduling thread.
 */
package unnamed;

import com.valrador.client2783702.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
  final VideoPreparedListener owner;

  ProgressTimerTask(VideoPreparedListener owner) {
    this.owner = owner;
  }

  public final void run() {
    MediaPlayerActivity.getProgressView(owner.activity).post(new MediaProgressUpdater(this));
  }
}
