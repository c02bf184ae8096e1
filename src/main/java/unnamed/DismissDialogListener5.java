/*
 * Dialog button handler that dismisses the dialog it was clicked in; its constructor keeps no
 * state.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
	public DismissDialogListener5(final WeShopMessageHistroyListView view) {
	}

	@Override
	public void onClick(DialogInterface view, int which) {
		view.dismiss();
	}
}
