package unnamed;

import android.content.DialogInterface;

/** The UnionPay plugin prompt's cancel: closes the prompt. */
public final class UnionPayCancelListener implements DialogInterface.OnClickListener {

	public UnionPayCancelListener(PayTask task) {
	}

	public UnionPayCancelListener(PayOrderTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
