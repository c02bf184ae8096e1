/*
 * Starts the system camera so it writes its photo to a fixed camera.jpg under the app's folder in
 * external storage, creating that file first. The capture goes out from the ActionView's activity
 * under request code 1. If storage isn't mounted, a dialog shows a warning with the current
 * storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
   private ActionView actionView;

   public CameraClickListener(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onClick(View v) {
      String status = Environment.getExternalStorageState();
      // "mounted" is Environment.MEDIA_MOUNTED; any other state, read-only included, takes the
      // dialog branch.
      if(status.equals("mounted")) {
         String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.actionView).getPackageName() + "/files/camera.jpg";
         File photoFile = new File(photoPath);

         try {
            // Every capture uses the same path, so an existing file is kept for the camera to
            // overwrite; a failed create is only logged and the camera still starts.
            if(!photoFile.exists()) {
               photoFile.getParentFile().mkdirs();
               photoFile.createNewFile();
            }
         } catch (IOException e) {
            ImageUtils.log("ZhuiDebug", "Could not create file: " + e);
         }

         ImageUtils.log("ZhuiDebug", photoPath);
         Uri photoUri = Uri.fromFile(photoFile);
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
         // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera where to save the full-size
         // image.
         intent.putExtra("output", photoUri);
         ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
      } else {
         (new AlertDialog.Builder(ActionView.getActivity(this.actionView))).setMessage(ActionView.getActivity(this.actionView).getString(R.string.warnstring2) + status).setCancelable(true).create().show();
      }

   }
}
