package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch event that a layout dispatches.
 */
public interface TouchListener {
	void onTouch(MotionEvent event);
}
