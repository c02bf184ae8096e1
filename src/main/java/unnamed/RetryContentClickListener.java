package unnamed;

import android.content.DialogInterface;

/**
 * Retry in an article's load error dialog: loads the page again.
 */
final class RetryContentClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 owner;

	RetryContentClickListener(ErrorDialogTask2 owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.view.progressDialog.show();
		new Thread(owner.owner.view.loadContent).start();
	}
}
