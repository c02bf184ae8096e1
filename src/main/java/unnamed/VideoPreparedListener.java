/*
 * Once the video is prepared, swaps the loading view for the player content, sets the title,
 * starts playback and schedules ProgressTimerTask at a fixed one-second rate.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.valrador.client2783702.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  final MediaPlayerActivity activity;

  public VideoPreparedListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  public final void onPrepared(MediaPlayer player) {
    MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
    MediaPlayerActivity.getContentView(activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleView(activity).setText("film");
    player.start();
    MediaPlayerActivity.getTimer(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
  }
}
