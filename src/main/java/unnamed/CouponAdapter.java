/*
 * Fills a coupon ListView from a list of CouponItem objects and picks one of three row layouts for
 * each item. Types 1 and 3 share one layout and differ only in the icon. Type 2 uses a compact
 * goods layout. Any item with a nonzero msgId is an offered coupon: it is shown in a detail layout
 * with refuse and receive buttons. Each row caches its child views in a holder stored as the view
 * tag, and a recycled view is reused only when its tag is the holder class the current item needs;
 * otherwise a new layout is inflated. Button clicks pass the coupon's msgId to static
 * MyCouponActivity methods through the adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyCouponActivity;

import java.util.ArrayList;

/**
 * 优惠券Adapter
 * 
 *
 */
public final class CouponAdapter extends BaseAdapter {
    /**
     * Package-visible so that the click listeners built in getView can hand this activity to
     * receiveCoupon and refuseCoupon.
     */
    final MyCouponActivity activity;
    /**
     * A raw list that holds a reference to the caller's list, not a copy. Each element is cast to
     * CouponItem in getView.
     */
    private ArrayList coupons;
    private Context context;
    private LayoutInflater inflater;

    public CouponAdapter(MyCouponActivity activity, Context context,
            ArrayList list) {
        super();
        this.activity = activity;
        this.coupons = list;
        this.context = context;
        // The inflater is built from the passed context, while the view holders are built with the
        // activity.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the row id, so an id follows the row's place in the list rather
        // than the coupon.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CouponViewHolder couponHolder;
        CouponCompactViewHolder goodsCouponHolder;
        CouponDetailViewHolder msgCouponHolder;
        // An item whose type is not 1, 2 or 3 matches no case, so the convertView passed in is
        // returned as it is. That view is null when nothing is being recycled.
        CouponItem coupon = (CouponItem) coupons.get(position);
        switch (coupon.type) {
        // 普通优惠券
        case 1:
        // 代金券
        case 3:
            // 当ID为0时，为普通优惠券
            if (coupon.msgId == 0) {
                // The instanceof test is needed because rows of three layouts pass through the
                // same recycler. A convertView built for a compact or detail row carries a
                // different holder and must be replaced by a fresh inflation here.
                if (view != null && view.getTag() != null
                        && view.getTag() instanceof CouponViewHolder) {
                    couponHolder = (CouponViewHolder) view.getTag();
                } else {
                    couponHolder = new CouponViewHolder(activity);
                    view = inflater.inflate(R.layout.my_coupon_item, null);
                    couponHolder.icon = (ImageView) view.findViewById(R.id.img);
                    couponHolder.title = (TextView) view
                            .findViewById(R.id.title);
                    // The ids differ from the field names. subtitle shows priceInfo in the view
                    // with id price, and the field named price shows the full-price line in the
                    // view with id info.
                    couponHolder.subtitle = (TextView) view
                            .findViewById(R.id.price);
                    couponHolder.price = (TextView) view
                            .findViewById(R.id.info);
                    couponHolder.expiry = (TextView) view
                            .findViewById(R.id.term_of_validity);
                    view.setTag(couponHolder);
                }
                couponHolder.title.setText(coupon.title);
                if (coupon.priceInfo != null) {
                    couponHolder.subtitle.setText(coupon.priceInfo.format());
                }
                if (coupon.fullPrice != null) {
                    // VISIBLE is set again because a recycled holder may have been hidden with
                    // GONE for an earlier coupon that had no fullPrice.
                    couponHolder.price.setVisibility(View.VISIBLE);
                    // The coupon_full_price format string receives fullPrice.text as its only
                    // argument.
                    couponHolder.price
                            .setText(String.format(activity.getResources()
                                    .getString(R.string.coupon_full_price),
                                    coupon.fullPrice.text));
                } else {
                    // GONE, unlike INVISIBLE, removes the line from the layout, so the row shrinks
                    // when fullPrice is null.
                    couponHolder.price.setVisibility(View.GONE);
                }

                // Each dash inside a date becomes a dot, while the dash added between the two
                // dates stays as the range separator. For example, startDate "1-2" and endDate
                // "3-4" give the label followed by "1.2-3.4".
                if (coupon.limited) {
                    couponHolder.expiry.setText(context.getResources()
                            .getString(R.string.term_of_validity)
                            + coupon.startDate.replace("-", ".")
                            + "-"
                            + coupon.endDate.replace("-", "."));
                } else {
                    // When limited is false, startDate and endDate are not read. The label is
                    // followed only by the unlimited string.
                    couponHolder.expiry.setText(context.getResources()
                            .getString(R.string.term_of_validity)
                            + context.getResources().getString(
                                    R.string.unlimited));
                }

                // Only types 1 and 3 reach this case, so the icon is always one of these two
                // drawables.
                if (coupon.type == 1) {
                    couponHolder.icon.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.my_coupon_icon));
                } else if (coupon.type == 3) {
                    couponHolder.icon.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.cash_coupon_icon));
                }

            } else {
                // Offered coupons use the message layout, which adds sender text, a comment, and
                // refuse and receive controls to the title and icon.
                if (view != null && view.getTag() != null
                        && view.getTag() instanceof CouponDetailViewHolder) {
                    msgCouponHolder = (CouponDetailViewHolder) view.getTag();
                } else {
                    msgCouponHolder = new CouponDetailViewHolder(activity);
                    view = inflater.inflate(R.layout.my_coupon_msg_item, null);
                    msgCouponHolder.icon = (ImageView) view
                            .findViewById(R.id.img);
                    msgCouponHolder.title = (TextView) view
                            .findViewById(R.id.title);
                    // The ids differ from the field names here too. code is the view with id
                    // price, amount is info, validDate is comment, condition is refuse, status is
                    // receive and remark is coupon_info.
                    msgCouponHolder.code = (TextView) view
                            .findViewById(R.id.price);
                    msgCouponHolder.amount = (TextView) view
                            .findViewById(R.id.info);
                    msgCouponHolder.validDate = (TextView) view
                            .findViewById(R.id.comment);
                    msgCouponHolder.condition = (TextView) view
                            .findViewById(R.id.refuse);
                    msgCouponHolder.status = (TextView) view
                            .findViewById(R.id.receive);
                    msgCouponHolder.remark = (TextView) view
                            .findViewById(R.id.coupon_info);
                    view.setTag(msgCouponHolder);
                }
                msgCouponHolder.title.setText(coupon.title);

                if (coupon.type == 1) {
                    msgCouponHolder.icon.setImageDrawable(context
                            .getResources().getDrawable(
                                    R.drawable.my_coupon_icon));
                } else if (coupon.type == 3) {
                    msgCouponHolder.icon.setImageDrawable(context
                            .getResources().getDrawable(
                                    R.drawable.cash_coupon_icon));
                }

                // code is made visible explicitly because the type-2 message branch hides it on
                // the same holder class, and the recycled view may come from that branch.
                msgCouponHolder.code.setVisibility(View.VISIBLE);
                if (coupon.priceInfo != null) {
                    msgCouponHolder.code.setText(coupon.priceInfo.format());
                }

                // The send_coupon format receives senderName first and sendTime second.
                msgCouponHolder.amount.setText(String.format(
                        activity.getResources().getString(R.string.send_coupon),
                        coupon.senderName, coupon.sendTime));

                // A null or empty comment clears the view, so a recycled row never shows the
                // comment of a coupon it displayed before.
                if (coupon.comment != null && !coupon.comment.equals("")) {
                    msgCouponHolder.validDate.setText(coupon.comment);
                } else {
                    msgCouponHolder.validDate.setText("");
                }

                if (coupon.fullPrice != null) {
                    msgCouponHolder.remark.setVisibility(View.VISIBLE);
                    msgCouponHolder.remark
                            .setText(String.format(activity.getResources()
                                    .getString(R.string.coupon_full_price),
                                    coupon.fullPrice.text));
                } else {
                    msgCouponHolder.remark.setVisibility(View.GONE);
                }

                // New listeners are created on every bind and replace the earlier ones, so a
                // recycled row's buttons always act on the coupon currently shown.
                msgCouponHolder.condition
                        .setOnClickListener(new CouponRefuseClickListener(
                                this, coupon));

                msgCouponHolder.status
                        .setOnClickListener(new CouponReceiveClickListener(
                                this, coupon));
            }
            break;
        // 单品优惠券
        case 2:
            // Goods coupons that carry no message use the compact layout, which holds only an
            // icon, a title and a validity line.
            if (coupon.msgId == 0) {
                if (view != null && view.getTag() != null
                        && view.getTag() instanceof CouponCompactViewHolder) {
                    goodsCouponHolder = (CouponCompactViewHolder) view.getTag();
                } else {
                    goodsCouponHolder = new CouponCompactViewHolder(activity);
                    view = inflater
                            .inflate(R.layout.my_coupon_goods_item, null);
                    goodsCouponHolder.icon = (ImageView) view
                            .findViewById(R.id.img);
                    goodsCouponHolder.title = (TextView) view
                            .findViewById(R.id.title);
                    // In this layout, subtitle is bound to the term_of_validity view, so it shows
                    // the validity range rather than a price.
                    goodsCouponHolder.subtitle = (TextView) view
                            .findViewById(R.id.term_of_validity);
                    view.setTag(goodsCouponHolder);
                }
                goodsCouponHolder.title.setText(coupon.title);
                goodsCouponHolder.icon.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.goods_conpon_icon));
                if (coupon.limited) {
                    goodsCouponHolder.subtitle.setText(context.getResources()
                            .getString(R.string.term_of_validity)
                            + coupon.startDate.replace("-", ".")
                            + "-"
                            + coupon.endDate.replace("-", "."));
                } else {
                    goodsCouponHolder.subtitle.setText(context.getResources()
                            .getString(R.string.term_of_validity)
                            + context.getResources().getString(
                                    R.string.unlimited));
                }
            } else {
                if (view != null && view.getTag() != null
                        && view.getTag() instanceof CouponDetailViewHolder) {
                    msgCouponHolder = (CouponDetailViewHolder) view.getTag();
                } else {
                    msgCouponHolder = new CouponDetailViewHolder(activity);
                    view = inflater.inflate(R.layout.my_coupon_msg_item, null);
                    msgCouponHolder.icon = (ImageView) view
                            .findViewById(R.id.img);
                    msgCouponHolder.title = (TextView) view
                            .findViewById(R.id.title);
                    msgCouponHolder.code = (TextView) view
                            .findViewById(R.id.price);
                    msgCouponHolder.amount = (TextView) view
                            .findViewById(R.id.info);
                    msgCouponHolder.validDate = (TextView) view
                            .findViewById(R.id.comment);
                    msgCouponHolder.condition = (TextView) view
                            .findViewById(R.id.refuse);
                    msgCouponHolder.status = (TextView) view
                            .findViewById(R.id.receive);
                    msgCouponHolder.remark = (TextView) view
                            .findViewById(R.id.coupon_info);
                    view.setTag(msgCouponHolder);
                }

                // This branch shares the message layout but hides remark and code. The priceInfo
                // text written into code below is therefore not visible.
                msgCouponHolder.remark.setVisibility(View.GONE);
                msgCouponHolder.code.setVisibility(View.GONE);

                msgCouponHolder.title.setText(coupon.title);
                msgCouponHolder.icon.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.goods_conpon_icon));

                if (coupon.priceInfo != null) {
                    msgCouponHolder.code.setText(coupon.priceInfo.format());
                }

                msgCouponHolder.amount.setText(String.format(
                        activity.getResources().getString(R.string.send_coupon),
                        coupon.senderName, coupon.sendTime));

                if (coupon.comment != null && !coupon.comment.equals("")) {
                    msgCouponHolder.validDate.setText(coupon.comment);
                } else {
                    msgCouponHolder.validDate.setText("");
                }

                // The goods listeners are separate classes, but they call the same
                // MyCouponActivity refuse and receive methods with the coupon's msgId.
                msgCouponHolder.condition
                        .setOnClickListener(new GoodsCouponRefuseClickListener(
                                this, coupon));

                msgCouponHolder.status
                        .setOnClickListener(new GoodsCouponReceiveClickListener(
                                this, coupon));
            }
            break;
        }
        return view;
    }
}
