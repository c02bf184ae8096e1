/*
 * Handles a tap on the loaded splash ad image. It runs the task's first ActionItem, removes the
 * runnable returned by PhoneGap.createHideTask from the handler, hides the ad layout and counts
 * down the close latch.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.PhoneGap;

final class ImageClickListener2 implements View.OnClickListener {
	private ImageLoadTask owner;

	ImageClickListener2(ImageLoadTask task) {
		owner = task;
	}

	public final void onClick(View view) {
		// While the item list is empty, taps do nothing at all.
		if (owner.items.size() > 0) {
			ActionHandler.handle(owner.phoneGap, (ActionItem)owner.items.get(0), null);
			owner.phoneGap.handler.removeCallbacks(PhoneGap.createHideTask(owner.phoneGap));
			owner.phoneGap.adLayout.setVisibility(View.GONE);
			PhoneGap.closeLatch().countDown();
		}
	}
}
