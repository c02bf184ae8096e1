/*
 * Toggles playback from one button: a playing player is paused and shows the play image, otherwise
 * it is started and shows the pause image, so the image shows what the next tap does.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MediaPlayerActivity;

public final class PlayPauseListener implements View.OnClickListener {
  private MediaPlayerActivity activity;

  public PlayPauseListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
      MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
      MediaPlayerActivity.getPlayer(activity).pause();
    } else {
      MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
      MediaPlayerActivity.getPlayer(activity).start();
    }
  }
}
