/*
 * Shows a confirmation dialog when the WebView starts a download. Only the URL is passed on, to
 * the confirm listener; user agent, disposition, MIME type and length are ignored. The dialog is
 * built on MyApplication.currentContext, while the message string comes from the content view's
 * context.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.ContentShowView;

public final class DownloadPromptListener implements DownloadListener {

	private ContentShowView contentView;

	public DownloadPromptListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(com.shemi.xiaoqingren.zch.R.drawable.icon32x32)
				.setTitle(com.shemi.xiaoqingren.zch.R.string.prompt)
				.setMessage(contentView.context.getString(com.shemi.xiaoqingren.zch.R.string.warnstring3))
				.setPositiveButton(com.shemi.xiaoqingren.zch.R.string.ensure, new ConfirmDownloadListener(this, url))
				.setNegativeButton(com.shemi.xiaoqingren.zch.R.string.cancel, new CancelDownloadListener(this)).show();

	}
}
