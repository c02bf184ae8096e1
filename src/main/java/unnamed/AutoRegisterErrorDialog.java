/*
 * Posted through main's handler when auto-registration gets a parsed reply that reports failure;
 * run shows the reply's status message with a single close-app button.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

final class AutoRegisterErrorDialog implements Runnable {
   final AutoRegisterTask owner;

   AutoRegisterErrorDialog(AutoRegisterTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      (new AlertDialog.Builder(this.owner.context)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.owner.result.status.message).setPositiveButton(R.string.closeapp, new CloseAppListener(this)).show();
   }
}
