package unnamed;

import com.valrador.client2783702.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
    private MediaPlayerHolder holder;

    MediaProgressUpdater(MediaPlayerHolder holderIn) {
        holder = holderIn;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(holder.parent.activity).isPlaying()) {
            float pos = MediaPlayerActivity.getPlayer(holder.parent.activity).getCurrentPosition();
            int dur = MediaPlayerActivity.getPlayer(holder.parent.activity).getDuration();
            MediaPlayerActivity.getTimeText(holder.parent.activity).setText(
                    MediaPlayerActivity.formatTime((int) pos) + " / " + MediaPlayerActivity.formatTime(dur));
            MediaPlayerActivity.getProgressBar(holder.parent.activity).setProgress(
                    (int) (pos / dur * MediaPlayerActivity.getProgressBar(holder.parent.activity).getMax()));
        }
    }
}
