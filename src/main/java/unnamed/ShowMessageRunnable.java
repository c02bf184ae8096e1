/*
 * Posted by CatalogSpinnerListener when the server reports a failure; it shows the status message
 * as a long toast on the ActionView's activity, on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.ActionView;

final class ShowMessageRunnable implements Runnable {
   private CatalogSpinnerListener listener;
   private String message;

   ShowMessageRunnable(CatalogSpinnerListener listener, String message) {
      this.listener = listener;
      this.message = message;
   }

   public final void run() {
      Toast.makeText(ActionView.getActivity(this.listener.actionView), this.message, Toast.LENGTH_LONG).show();
   }
}
