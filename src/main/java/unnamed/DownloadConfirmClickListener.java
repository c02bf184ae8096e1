package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrador.client2783702.MyApplication;

/**
 * Hands a confirmed web page download to the system, which fetches it.
 */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private String url;

	DownloadConfirmClickListener(android.webkit.DownloadListener owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
