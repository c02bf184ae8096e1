/*
 * Intercepts a web view download by showing a confirmation dialog on the application's current
 * context. The confirm button hands the URL to ConfirmDownloadListener, and the cancel button uses
 * CancelDownloadListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener
{
	/**
	 * The page view argument is not kept.
	 */
	public ModuleDownloadListener(ModulePageView o)
	{
		
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		// asks before the download is started
		new AlertDialog.Builder(MyApplication.currentContext)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(R.string.warnstring3)
		.setPositiveButton(R.string.ensure, new ConfirmDownloadListener(this, url))
		.setNegativeButton(R.string.cancel, new CancelDownloadListener(this))
		.show();
	}
}
