package unnamed;

import android.content.DialogInterface;

/**
 * "Later": the notice stays unanswered, so it is offered again.
 */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener {
	UpdateNoticeCancelListener(UpdateNoticeDialog dialog) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
