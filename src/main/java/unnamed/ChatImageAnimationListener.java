/*
 * Rotates the arrow view of the owning history view while the attachment panel slides in: to 180
 * degrees when the slide starts and to 360 when it ends. It reaches that view through the click
 * listener's adapter.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

final class ChatImageAnimationListener implements Animation.AnimationListener {
	ChatImageAnimationListener(ChatImageClickListener holder) {
		this.holder = holder;
	}

	private ChatImageClickListener holder;
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// setRotation exists only from API level 11, so older devices skip the arrow turn.
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(this.holder.adapter.view).setRotation(360f);
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(this.holder.adapter.view).setRotation(180f);
		}
	}
}
