/*
 * Confirm button of the coupon key dialog. A non-empty entry is passed as a string to
 * MyCouponActivity.drawCoupon. The dialog closes in every case, so confirming an empty entry only
 * dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponInputConfirmListener implements View.OnClickListener {
    private EditText text;
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponInputConfirmListener(MyCouponActivity activityIn, EditText textIn, Dialog dialogIn) {
        activity = activityIn;
        text = textIn;
        dialog = dialogIn;
    }

    @Override
    public final void onClick(View v) {
        if (text.getText().length() > 0 && !text.getText().equals("")) {
            MyCouponActivity.drawCoupon(activity, text.getText().toString());
        }
        // Dismissal is outside the check, so it also runs when nothing was entered.
        dialog.dismiss();
    }
}
