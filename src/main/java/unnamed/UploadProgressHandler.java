/*
 * Applies download states on the Looper it was given. State -1 shows the error text, 0 sets the
 * maximum to 100, 1 sets the percentage from the activity's byte counters, and 2 reports success
 * and installs the saved APK. The error and success states also make the progress dialog
 * cancelable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

public final class UploadProgressHandler extends Handler {

    private WeShopPayActivity activity;

    public UploadProgressHandler(WeShopPayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        // Messages that arrive while the current thread is interrupted are skipped, but
        // super.handleMessage still runs for them.
        if (!Thread.currentThread().isInterrupted()) {
            Log.i("msg what", String.valueOf(msg.what));
            switch (msg.what) {
                case -1:
                    String errorText = msg.getData().getString("error");
                    WeShopPayActivity.getProgressDialog(this.activity).setMessage(errorText);
                    // the download is over: back closes the dialog
                    WeShopPayActivity.getProgressDialog(this.activity).setCancelable(true);
                    break;
                case 0:
                    WeShopPayActivity.getProgressDialog(this.activity).setMax(100);
                    break;
                case 1:
                    // Multiplying before dividing keeps integer precision: 512000 of 2048000 bytes
                    // gives 51200000 / 2048000 = 25.
                    int result = (this.activity.downloadedBytes * 100) / this.activity.fileLength;
                    WeShopPayActivity.getProgressDialog(this.activity).setProgress(result);
                    break;
                case 2:
                    WeShopPayActivity.getProgressDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.fileUploadOK));
                    // The path matches the file name ApkDownloadThread writes.
                    WeShopPayActivity.installApk(this.activity, this.activity.saveDir + "/umspay.apk");
                    WeShopPayActivity.getProgressDialog(this.activity).setCancelable(true);
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
