/*
 * Opens the action attached to a tapped coupon row. The row's CouponItem is looked up in the
 * activity's coupon list. Only when its action is non-null is that action handed to
 * ActionHandler.handle, with the activity's context and null as the third argument. Rows without
 * an action do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        if (((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).action != null) {
            ActionHandler.handle(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity.getCoupons(activity)
                    .get(position - 1)).action, null);
        }
    }
}
