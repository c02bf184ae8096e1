/*
 * Seeks the video when the user drags the progress bar; only onProgressChanged does any work.
 */
package unnamed;

import android.widget.SeekBar;

import com.valrador.client2783702.MediaPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
  private MediaPlayerActivity activity;

  public ProgressSeekListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  public final void onStopTrackingTouch(SeekBar bar) {}

  public final void onStartTrackingTouch(SeekBar bar) {}

  public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    // Progress set by code arrives with fromUser false and is skipped, so updating the bar does
    // not trigger a seek.
    if (fromUser) {
      // Scales bar progress to a time: max 100, progress 25 and a 200000 ms duration seek to 50000
      // ms. Multiplying by 1. keeps the division in doubles.
      MediaPlayerActivity.getPlayer(activity).seekTo(
        (int) (
          (progress * 1./bar.getMax()) * MediaPlayerActivity.getPlayer(activity).getDuration()
        )
      );
      bar.setProgress(progress);
    }
  }
}
