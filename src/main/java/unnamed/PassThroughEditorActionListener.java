/*
 * Returns false for every editor action and keeps no reference to the ActionView, so the field's
 * default IME handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valrador.client2783702.view.ActionView;

public final class PassThroughEditorActionListener implements TextView.OnEditorActionListener {
   public PassThroughEditorActionListener(ActionView actionView) {
   }

   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      return false;
   }
}
