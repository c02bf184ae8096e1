/*
 * Gives a view focus when a touch goes down or up (action codes 0 and 1) if it lacks focus. It
 * always returns false so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
   public FocusOnTouchListener(main activity) {
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case 0:
      case 1:
         if(!view.hasFocus()) {
            view.requestFocus();
         }

         return false;
      default:
         return false;
      }
   }
}
