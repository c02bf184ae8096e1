/*
 * Closes the panel opened by ChatImageClickListener: starts a 500 ms slide up by one screen height
 * and hides the panel.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

final class ChatImageCloseClickListener implements View.OnClickListener {
	private ChatImageClickListener holder;

	ChatImageCloseClickListener(ChatImageClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		TranslateAnimation animation = new TranslateAnimation(
				0, 
				0, 
				0, 
				this.holder.adapter.activity.screenHeight * -1
		);
		
		animation.setDuration(500);
		WeShopMessageHistroyListView.getPanelView(this.holder.adapter.view).startAnimation(animation);
		// GONE is set in the same call that starts the slide; no animation listener waits for the
		// slide to end.
		WeShopMessageHistroyListView.getPanelView(this.holder.adapter.view).setVisibility(View.GONE);
	}
}
