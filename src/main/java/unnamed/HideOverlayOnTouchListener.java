/*
 * Touching the view cancels the pending hide-overlay runnable on main's handler and hides the
 * overlay at once. Returning true consumes the touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.main;

public final class HideOverlayOnTouchListener implements View.OnTouchListener {
   private main activity;

   public HideOverlayOnTouchListener(main activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      main.getHandler().removeCallbacks(main.getHideOverlayRunnable(this.activity));
      main.getOverlayView(this.activity).setVisibility(View.GONE);
      return true;
   }
}
