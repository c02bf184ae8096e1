/*
 * Posted by CatalogSpinnerListener to the UI thread when its catalog request throws; it shows the
 * exception's message as a long toast on the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.view.ActionView;

final class ShowErrorRunnable implements Runnable {
   private CatalogSpinnerListener listener;
   private Exception exception;

   ShowErrorRunnable(CatalogSpinnerListener listener, Exception exception) {
      this.listener = listener;
      this.exception = exception;
   }

   public final void run() {
      Toast.makeText(ActionView.getActivity(this.listener.actionView), this.exception.getMessage(), Toast.LENGTH_LONG).show();
   }
}
