package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks a shop header's message box as the one that keeps the focus when the rows are bound again.
 */
final class MessageTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	MessageTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
