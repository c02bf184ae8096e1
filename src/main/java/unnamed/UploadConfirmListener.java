/*
 * On a dialog click, builds a horizontal progress dialog that cannot be dismissed, stores it on
 * the activity and shows it. It then starts ApkDownloadThread and dismisses the dialog that was
 * clicked. UploadProgressHandler later updates this stored progress dialog and makes it cancelable
 * when the download ends or fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

public final class UploadConfirmListener implements android.content.DialogInterface.OnClickListener {

    final WeShopPayActivity activity;

    public UploadConfirmListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Stored on the activity before the thread starts, because the progress handler looks it
        // up through getProgressDialog for every state.
        WeShopPayActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
        WeShopPayActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getProgressDialog(this.activity).setTitle(this.activity.getResources().getString(R.string.prompt));
        WeShopPayActivity.getProgressDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.uploading));
        WeShopPayActivity.getProgressDialog(this.activity).setIndeterminate(false);
        // Neither back nor an outside touch can close it while the download runs.
        WeShopPayActivity.getProgressDialog(this.activity).setCancelable(false);
        WeShopPayActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getProgressDialog(this.activity).setProgress(0);
        WeShopPayActivity.getProgressDialog(this.activity).incrementProgressBy(1);
        //显示ProgressDialog
        WeShopPayActivity.getProgressDialog(this.activity).show();
        // The download starts only after the progress dialog is showing.
        new ApkDownloadThread(this).start();
        dialog.dismiss();
    }
}
