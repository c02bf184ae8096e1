package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.shemi.xiaoqingren.zch.R;

import java.util.HashMap;

/**
 * Plays the shake screen's sounds on the music stream: key 1 is the shake sound.
 */
public final class SoundPlayer {
	public final AudioManager audioManager;
	public final SoundPool soundPool;
	public final HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(context, R.raw.shake_sound, 1));
	}
}
