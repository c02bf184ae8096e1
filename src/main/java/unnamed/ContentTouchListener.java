/*
 * Watches touches on the content view's page area. Unless the item's mode is 1, any touch hides
 * the toolbar and shows the menu and back controls. Horizontal movement decides whether the
 * sliding view may take the gesture. It returns false, so the view still gets every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {

	private ContentShowView contentView;
	private ActionItem item;

	public ContentTouchListener(ContentShowView contentView,ActionItem item) {
		this.contentView = contentView;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Any touch hides the toolbar and shows menu and back, unless the item's mode is 1.
		if (item.mode != 1) {
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// x1 holds the down position so each move can compare against it.
			contentView.x1 = event.getX();
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			contentView.x2 = event.getX();
			// The sliding view is enabled only when the view is scrolled to its left edge and the
			// finger has moved right. For example, x1 = 100 and x2 = 140 gives -40, which enables
			// it, while x2 = 60 gives 40, which disables it.
			if ((view.getScrollX() == 0) && (contentView.x1 - contentView.x2 < 0F)) {
				contentView.context.slidingView.setTouchable(true);
			} else {
				contentView.context.slidingView.setTouchable(false);
			}

			break;
		}
		return false;
	}
}
