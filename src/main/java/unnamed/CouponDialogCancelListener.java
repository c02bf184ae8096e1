/*
 * Closes its dialog on click and does nothing else; only the dialog argument is kept, so no coupon
 * refresh follows.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponDialogCancelListener implements View.OnClickListener {
    private Dialog dialog;

    public CouponDialogCancelListener(MyCouponActivity activityIn, Dialog dialogIn) {
        dialog = dialogIn;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
