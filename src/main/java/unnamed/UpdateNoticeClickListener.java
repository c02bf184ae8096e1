/*
 * Positive-button handler of UpdateNoticeDialog. It saves the notice's NotifyLastID and
 * NotifyLastCheckDate in main's settings on every click. It opens the update URL with a VIEW
 * intent only when one is given.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrador.client2783702.main;

final class UpdateNoticeClickListener implements DialogInterface.OnClickListener {
   private UpdateNoticeDialog dialogData;

   UpdateNoticeClickListener(UpdateNoticeDialog dialogData) {
      this.dialogData = dialogData;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      main.getSettings(this.dialogData.activity).put("NotifyLastID", this.dialogData.lastId);
      main.getSettings(this.dialogData.activity).put("NotifyLastCheckDate", this.dialogData.lastCheckDate);
      // With an empty URL only the settings are saved and no activity is started.
      if(!this.dialogData.updateUrl.equals("")) {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.dialogData.updateUrl));
         this.dialogData.activity.startActivity(intent);
      }

   }
}
