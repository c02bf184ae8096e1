/*
 * Asks the user to confirm a download from the shop detail page before the URL is handed to
 * ShopDetailDownloadConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.view.WeShopAroundDetailView;

	public final class ShopDetailDownloadListener implements
														DownloadListener {

				/**
				 * The detail view argument is not kept.
				 */
				public ShopDetailDownloadListener(WeShopAroundDetailView detailView) {
				}
				
				@Override
				public final void onDownloadStart(final String url,
								String userAgent, String contentDisposition,
								String mimeType, long contentLength)
				{
					// Only the confirm listener gets the url, and cancelling passes none. The
					// dialog is shown on MyApplication.currentActivity.
					new AlertDialog.Builder(MyApplication.currentActivity)
											.setIcon(R.drawable.icon32x32)
											.setTitle(R.string.prompt)
											.setMessage(R.string.warnstring3)
											.setPositiveButton(R.string.ensure, new ShopDetailDownloadConfirmListener(this, url))
											.setNegativeButton(R.string.cancel, new ShopDetailDownloadCancelListener(this)).show();
				}
	}
