/*
 * Handles the refuse button on an offered coupon row by passing the adapter's activity and the
 * coupon's msgId to MyCouponActivity.refuseCoupon.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

/**
 * 优惠券 拒收消息监听接口
 * 
 *
 */
final class CouponRefuseClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    CouponRefuseClickListener(CouponAdapter couponAdapter,
            CouponItem couponItem) {
        this.adapter = couponAdapter;
        this.coupon = couponItem;
    }

    @Override
    public final void onClick(View v) {
        MyCouponActivity.refuseCoupon(adapter.activity, coupon.msgId);
    }
}
