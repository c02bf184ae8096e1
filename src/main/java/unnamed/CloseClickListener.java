/*
 * Click handler that closes the media player screen by finishing its MediaPlayerActivity.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
  private MediaPlayerActivity activity;

  public CloseClickListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    activity.finish();
  }
}
