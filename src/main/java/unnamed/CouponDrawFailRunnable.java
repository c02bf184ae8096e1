/*
 * Posted to the UI handler by CouponDrawTask when the draw reply is unsuccessful. It closes the
 * draw dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import com.valrador.client2783702.MyCouponActivity;

final class CouponDrawFailRunnable implements Runnable {
    private CouponDrawTask parent;
    private CouponDrawResponse result;

    CouponDrawFailRunnable(CouponDrawTask parentIn, CouponDrawResponse resultIn) {
        parent = parentIn;
        result = resultIn;
    }

    @Override
    public final void run() {
        MyCouponActivity.getDrawDialog(parent.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(parent.activity), result.status.message,
                Toast.LENGTH_SHORT).show();
    }
}
