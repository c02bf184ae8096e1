/*
 * Screens successful activity results for an ActionView with a pending flag kept on the view. A
 * result that arrives while nothing is pending is only stored, with its codes and data, on the
 * view. The next one clears the flag and is handed to the view's onActivityResult.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
   private ActionView actionView;

   public ActivityResultHandler(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // -1 is Activity.RESULT_OK; cancelled or failed results are dropped and never touch the
      // pending flag.
      if(resultCode == -1) {
         // The first result is stored; when a result is already pending it is handed to the view.
         if(!ActionView.isPending(this.actionView)) {
            ActionView.setRequestCode(this.actionView, requestCode);
            ActionView.setResultCode(this.actionView, resultCode);
            ActionView.setResultData(this.actionView, data);
            ActionView.setPending(this.actionView, Boolean.valueOf(true));
         } else {
            ActionView.setPending(this.actionView, Boolean.valueOf(false));
            this.actionView.onActivityResult(requestCode, resultCode, data);
         }
      }

   }
}
