/*
 * Retry-button handler of ErrorRetryDialog: it marks the owning activity as loading and starts a
 * new thread running the activity's content-loading runnable.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.main;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {
   private ErrorRetryDialog owner;

   ErrorRetryClickListener(ErrorRetryDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ImageUtils.log("loadContent Start 4");
      main.setLoading(this.owner.activity, true);
      (new Thread(main.getLoadContentRunnable(this.owner.activity))).start();
   }
}
