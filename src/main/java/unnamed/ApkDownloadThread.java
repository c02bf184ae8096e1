/*
 * Downloads an APK, whose address comes from a string resource, into the activity's saveDir as
 * umspay.apk on a background thread. While it copies, it keeps the total length and the running
 * byte count on the activity's fileLength and downloadedBytes fields. It reports progress through
 * WeShopPayActivity.notifyDownloadState with the same numbers UploadProgressHandler switches on: 0
 * at start, 1 after each chunk and 2 when done. Any exception reports the error text instead, and
 * state 2 is never sent.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

    private UploadConfirmListener listener;

    ApkDownloadThread(UploadConfirmListener listener) {
        super();
        this.listener = listener;
    }

    public final void run() {
        HttpURLConnection myconn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL myURL = new URL(this.listener.activity.getString(R.string.UmspayApkURL));
            myconn = (HttpURLConnection) myURL.openConnection();
            is = myconn.getInputStream();
            // getContentLength gives -1 when the server sends no length, and the handler divides
            // by this value.
            this.listener.activity.fileLength = myconn.getContentLength();
            File myFile = new File(this.listener.activity.saveDir + "/umspay.apk");
            fos = new FileOutputStream(myFile);
            int i;
            byte[] buffer = new byte[1024];
            i = 0;
            // The counter is reset before state 0 so that a retried download starts its percentage
            // from zero.
            this.listener.activity.downloadedBytes = i;
            WeShopPayActivity.notifyDownloadState(this.listener.activity, 0);
            // Reads at most 1024 bytes per pass, and each chunk fires one state-1 update, so a
            // 10240-byte file sends 10 progress messages.
            while ((i = is.read(buffer)) != -1) {
                fos.write(buffer, 0, i);
                this.listener.activity.downloadedBytes += i;
                WeShopPayActivity.notifyDownloadState(this.listener.activity, 1);
            }
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // no install of a partial or missing file: the dialog shows the error instead
            WeShopPayActivity.notifyDownloadError(this.listener.activity, e.getMessage());
            return;
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
            if (myconn != null) {
                myconn.disconnect();
            }
        }
        // Only reached without an exception, because the catch returns. The finally block has
        // already closed the file, so the install step that state 2 triggers sees a complete file.
        WeShopPayActivity.notifyDownloadState(this.listener.activity, 2);
    }

    /**
     * Null-tolerant close that logs an IOException rather than throwing it, so a failed close in
     * the finally block cannot replace the exception already being handled.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
