package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrador.client2783702.MyApplication;

/**
 * Confirms a download from a shop page: the address is handed to the browser, which downloads it.
 */
public final class ShopDetailDownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	public ShopDetailDownloadConfirmListener(ShopDetailDownloadListener listener, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
