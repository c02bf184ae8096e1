/*
 * Shows a notice dialog carrying a message, with button labels chosen by whether an update URL is
 * present. The positive button goes to UpdateNoticeClickListener, which records lastId and
 * lastCheckDate and may open the URL. The negative button goes to UpdateNoticeCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class UpdateNoticeDialog implements Runnable {
   /**
    * The package-visible fields are read by UpdateNoticeClickListener when the positive button is
    * pressed.
    */
   final main activity;
   final String updateUrl;
   private String message;
   final String lastId;
   final String lastCheckDate;

   public UpdateNoticeDialog(main activity, String updateUrl, String message, String lastId, String lastCheckDate) {
      this.activity = activity;
      this.updateUrl = updateUrl;
      this.message = message;
      this.lastId = lastId;
      this.lastCheckDate = lastCheckDate;
   }

   @Override
   public final void run() {
      String positiveText = this.activity.getString(R.string.update);
      String negativeText = this.activity.getString(R.string.later);
      // An empty URL switches the buttons from update and later to not-remind and remind-later,
      // since there is nothing to open.
      if(this.updateUrl.equals("")) {
         positiveText = this.activity.getString(R.string.notremind);
         negativeText = this.activity.getString(R.string.laterremind);
      }

      (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.notice).setMessage(this.message).setPositiveButton(positiveText, new UpdateNoticeClickListener(this)).setNegativeButton(negativeText, new UpdateNoticeCancelListener(this)).show();
   }
}
