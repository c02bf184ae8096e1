/*
 * Intercepts a web view download and asks the user to confirm it in a dialog on the current
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.InnerWebView;

	public final class DownloadConfirmListener2 implements
														DownloadListener {

				/**
				 * The web view argument is not kept.
				 */
				public DownloadConfirmListener2(InnerWebView innerWebView) {
				}
				
				@Override
				public final void onDownloadStart(final String url,
								String userAgent, String contentDisposition,
								String mimeType, long contentLength)
				{
					// Only the confirm button's listener gets the download url, and the cancel
					// listener gets none. The dialog itself starts nothing.
					new AlertDialog.Builder(MyApplication.currentActivity)
														.setIcon(R.drawable.icon32x32)
														.setTitle(R.string.prompt)
														.setMessage(R.string.warnstring3)
														.setPositiveButton(R.string.ensure, new DownloadConfirmClickListener(this, url))
														.setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
				}
	}
