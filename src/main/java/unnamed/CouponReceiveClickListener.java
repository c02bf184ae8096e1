/*
 * Handles the receive button on an offered coupon row by passing the adapter's activity and the
 * coupon's msgId to MyCouponActivity.receiveCoupon.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

/**
 * 优惠券 接受消息监听接口
 * 
 *
 */
final class CouponReceiveClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    CouponReceiveClickListener(CouponAdapter couponAdapter,
            CouponItem couponItem) {
        this.adapter = couponAdapter;
        this.coupon = couponItem;
    }

    @Override
    public final void onClick(View v) {
        MyCouponActivity.receiveCoupon(adapter.activity, coupon.msgId);
    }
}
