/*
 * On click, dismisses the dialog and then calls MyCouponActivity.refresh on the activity it was
 * built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponDialogDismissListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDialogDismissListener(MyCouponActivity activityIn, Dialog dialogIn) {
        activity = activityIn;
        dialog = dialogIn;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is already gone when the refresh starts.
        dialog.dismiss();
        MyCouponActivity.refresh(activity);
    }
}
