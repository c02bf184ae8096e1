/*
 * Handles a tap on a coupon row by applying the chosen coupon from the order's coupon list to the
 * submit view's price state. The tapped position indexes that list directly. The coupon's type
 * decides how the label, coupon layout, stored total and coupon id change: types 1 and 3 subtract
 * the coupon value, and type 0 falls back to the shop discount. Every path then dismisses the
 * picker dialog and rewrites the total text from the stored total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.WeShopOrderSubmitView;
import com.shemi.xiaoqingren.zch.R;

public final class CouponItemClickListener2 implements AdapterView.OnItemClickListener {
    private Dialog dialog;
    private WeShopOrderSubmitView submitView;

    public CouponItemClickListener2(WeShopOrderSubmitView submitView, Dialog dialog) {
        this.submitView = submitView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i must be a valid index into the order's coupons, and each branch below reads
        // that same entry again. Double.parseDouble throws on non-numeric price, threshold or
        // value text, and nothing here catches it. A type other than 1, 3 or 0 changes nothing,
        // but it still reaches the dismiss and the total refresh.
        if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).type == 1) {
            WeShopOrderSubmitView.getCouponAmountText(submitView).setText(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).value.text + WeShopOrderSubmitView.getActivity(submitView).getResources().getString(R.string.coupon_yuan));
            WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.GONE);
            // The value is taken off only when the subtotal is strictly above the threshold, and
            // freight is added either way. Example: price 10.00, buyCount 3, threshold 20, value 5
            // and freight 8 give 30 > 20, so the total is 33. With threshold 30 the test 30 > 30
            // fails and the total is 38.
            if (Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * ((double) WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount) > Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).threshold.text)) {
                WeShopOrderSubmitView.setTotalAmount(submitView, (Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * ((double) WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount)) - Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).value.text) + WeShopOrderSubmitView.getFreight(submitView));
            } else {
                WeShopOrderSubmitView.setTotalAmount(submitView, Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount + WeShopOrderSubmitView.getFreight(submitView));
            }
            WeShopOrderSubmitView.setCouponId(submitView, ((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).couponId);
        } else if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).type == 3) {
            WeShopOrderSubmitView.getCouponAmountText(submitView).setText(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).value.text + WeShopOrderSubmitView.getActivity(submitView).getResources().getString(R.string.cash_coupon_yuan));
            WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.GONE);
            WeShopOrderSubmitView.setCouponId(submitView, ((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).couponId);
            // The total is clamped to 0 only when the value exceeds subtotal plus freight. Example
            // with subtotal 30 and freight 8: value 50 gives 0, while value 38 takes the else
            // branch and also gives 30 - 38 + 8 = 0.
            if (Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).value.text) > Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * ((double) WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount) + WeShopOrderSubmitView.getFreight(submitView)) {
                WeShopOrderSubmitView.setTotalAmount(submitView, 0.0d);
            } else {
                WeShopOrderSubmitView.setTotalAmount(submitView, (Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * ((double) WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount)) - Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).value.text) + WeShopOrderSubmitView.getFreight(submitView));
            }
        } else if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(i)).type == 0) {
            WeShopOrderSubmitView.getCouponAmountText(submitView).setText(WeShopOrderSubmitView.getActivity(submitView).getResources().getString(R.string.shop_discount));
            WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.VISIBLE);
            submitView.bindCouponView(submitView.couponBinding, WeShopOrderSubmitView.getCouponLayout(submitView));
            // Uses the discount stored by the last price result in place of a coupon value.
            WeShopOrderSubmitView.setTotalAmount(submitView, (Double.parseDouble(WeShopOrderSubmitView.getGoodsInfo(submitView).price.text) * ((double) WeShopOrderSubmitView.getGoodsInfo(submitView).buyCount)) - WeShopOrderSubmitView.getDiscount(submitView) + WeShopOrderSubmitView.getFreight(submitView));
            // -1 tells SubmitOrderRunnable to add no couponId parameter.
            WeShopOrderSubmitView.setCouponId(submitView, -1);
        }
        dialog.dismiss();
        // Formats the total with two decimals after the price prefix, so a total of 33 shows as
        // the prefix followed by 33.00.
        WeShopOrderSubmitView.getTotalText(submitView).setText(WeShopOrderSubmitView.getPricePrefix(submitView) + String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotalAmount(submitView))));
    }
}
