/*
 * Negative button of the commodity error dialog: it goes from the dialog task to its load task,
 * then to the detail view, and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class CloseActivityClickListener implements DialogInterface.OnClickListener {

    private CommodityErrorDialogTask owner;

    CloseActivityClickListener(CommodityErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(owner.owner.view).finish();
    }
}
