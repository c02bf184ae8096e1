/*
 * Keeps the owning page layout's gallery touch-state list current: the entry at the owner
 * gallery's index is true while a finger is down or moving and false after it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

final class GalleryTouchListener2 implements
		android.view.View.OnTouchListener {
	private ModuleGalleryView owner;

	GalleryTouchListener2(
			ModuleGalleryView modulegalleryview,
			ModulePageLayout pagelayout) {
		owner = modulegalleryview;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP; returning false leaves the
		// event to the gallery's own handling.
		if (motionevent.getAction() == 0
				|| motionevent.getAction() == 2) {
			ModulePageLayout.getGalleryTouchStates(
					owner.layout).set(
					owner.index, true);
		} else if (motionevent.getAction() == 1) {
			ModulePageLayout.getGalleryTouchStates(
					owner.layout).set(
					owner.index, false);
		}
		return false;
	}
}
