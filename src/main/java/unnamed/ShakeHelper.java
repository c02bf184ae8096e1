package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CShakeView;

/**
 * 抖动辅助类
 */
public class ShakeHelper {

	public final CShakeView shakeView;

	public ShakeHelper(CShakeView shakeObj) {
		shakeView = shakeObj;
	}

	/**
	 * 开始抖动
	 */
	public void startShake() {
		// Does nothing while a shake is running. Hidden results are shown fresh; visible ones are
		// animated by type, then refreshed.
		if (!CShakeView.isLoading(shakeView)) {
			if (CShakeView.getResultLayout(shakeView).getVisibility() == View.GONE) {
				shakeView.showResult();
			} else {
				// Only types 11, 12, 18 and 19 animate; any other type goes straight to the
				// refresh.
				switch (CShakeView.getEntryType(shakeView)) {
				case 11:
					CShakeView.getGoodsLayout(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
					break;
				case 12:
					CShakeView.getPostLayout(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
					break;
				case 18:
					CShakeView.getUserLayout(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
					break;
				case 19:
					CShakeView.getPictureLayout(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
					break;
				}
				shakeView.showResult();
			}
			CShakeView.getHintView(shakeView).setVisibility(View.INVISIBLE);
			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(shakeView);
			// Stream 3 is the music stream. At volume 5 of 15, both channels play at 0.33.
			float volRatio = (float) soundPlayer.audioManager.getStreamVolume(3)
					/ (float) soundPlayer.audioManager.getStreamMaxVolume(3);
			// Sound key 1, priority 1, no loop, normal rate.
			soundPlayer.soundPool.play(((Integer) soundPlayer.soundIds.get(1)).intValue(), volRatio, volRatio,
					1, 0, 1.0F);
		}
	}

}
