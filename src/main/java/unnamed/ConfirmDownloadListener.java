package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web page's download to the system, which fetches it.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener owner;
	private String url;

	ConfirmDownloadListener(DownloadConfirmListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
