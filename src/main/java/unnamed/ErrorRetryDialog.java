/*
 * Shows a load error with the exception's message. The retry button goes to
 * ErrorRetryClickListener and the close-app button goes to CloseAppListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class ErrorRetryDialog implements Runnable {
   /**
    * Package-visible so ErrorRetryClickListener can restart loading on this activity.
    */
   final main activity;
   private Exception exception;

   public ErrorRetryDialog(main activity, Exception exception) {
      this.activity = activity;
      this.exception = exception;
   }

   @Override
   public final void run() {
      (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppListener(this)).show();
   }
}
