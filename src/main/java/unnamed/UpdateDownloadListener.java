package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Update now" on the option list's update offer: opens the new version's download address.
 */
final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable offer;

	UpdateDownloadListener(UpdateDialogRunnable updateDialogRunnable) {
		this.offer = updateDialogRunnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (offer.url != null && !offer.url.equals("")) {
			offer.parent.parent.adapter.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.url)));
		}
	}
}
