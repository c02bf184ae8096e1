/*
 * Updates the media player's time label, as "position / duration", and its progress bar from the
 * player's current position. Nothing changes while the player is not playing.
 */
package unnamed;

import com.valrador.client2783702.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
    private ProgressTimerTask holder;

    MediaProgressUpdater(ProgressTimerTask holderIn) {
        holder = holderIn;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(holder.owner.activity).isPlaying()) {
            // pos is a float, so pos / dur keeps its fraction; for example, 30000 ms of 120000 ms
            // with a maximum of 100 sets the progress to 25.
            float pos = MediaPlayerActivity.getPlayer(holder.owner.activity).getCurrentPosition();
            int dur = MediaPlayerActivity.getPlayer(holder.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(holder.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) pos) + " / " + MediaPlayerActivity.formatTime(dur));
            MediaPlayerActivity.getProgressBar(holder.owner.activity).setProgress(
                    (int) (pos / dur * MediaPlayerActivity.getProgressBar(holder.owner.activity).getMax()));
        }
    }
}
