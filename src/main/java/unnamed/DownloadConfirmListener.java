/*
 * Intercepts WebView downloads for the main activity. Each request opens a warning dialog whose
 * confirm button hands the URL to ConfirmDownloadListener and whose cancel button goes to
 * CancelDownloadListener. Only the URL is passed on; user agent, disposition, MIME type and length
 * are unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class DownloadConfirmListener implements DownloadListener {
    final main activity;

    public DownloadConfirmListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new ConfirmDownloadListener(this, url)).setNegativeButton(R.string.cancel, new CancelDownloadListener(this)).show();
    }
}
