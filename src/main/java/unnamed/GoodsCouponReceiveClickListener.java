/*
 * Handles the receive button on an offered goods coupon row by passing the adapter's activity and
 * the coupon's msgId to MyCouponActivity.receiveCoupon.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.MyCouponActivity;

/**
 * 商品 接受消息监听接口
 * 
 *
 */
final class GoodsCouponReceiveClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    GoodsCouponReceiveClickListener(CouponAdapter couponAdapter, CouponItem couponItem) {
        this.adapter = couponAdapter;
        this.coupon = couponItem;
    }

    @Override
    public final void onClick(View v) {
        MyCouponActivity.receiveCoupon(adapter.activity, coupon.msgId);
    }
}
