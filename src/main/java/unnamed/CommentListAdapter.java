/*
 * Binds a list of DynamicItem entries to list rows. Type 3 items use the comment row layout with a
 * CommentViewHolder, type 4 items use the order row layout with a HeaderViewHolder, and any other
 * type gets the recycled view back unchanged. Each bind rewrites the shown fields and reattaches
 * click listeners, which route taps to ActionHandler through the activity held here. The item list
 * is the caller's own list, stored as given, so changes to it show up after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter extends BaseAdapter {
    /**
     * Passed to the holders and the click listeners; the listeners set its following flag.
     */
    final WeShopPersonalCenterView personalCenterView;
    /**
     * The constructor replaces this with its argument, keeping the caller's list rather than a
     * copy. Entries must be DynamicItem, since getView casts each one.
     */
    ArrayList items = new ArrayList();
    /**
     * Supplies the layout inflater, the image loader and the context passed to ActionHandler.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public CommentListAdapter(
            WeShopPersonalCenterView personalCenterView,
            BaseActivity activity,
            ArrayList items) {
        this.personalCenterView = personalCenterView;

        this.activity = activity;
        this.items = items;

        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        // A null items list throws here; an empty one shows no rows.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so a row's id changes when items are inserted or removed above it.
        return position;
    }

    @Override
    public final View getView(
            int position,
            View convertView,
            ViewGroup parent) {
        // Each entry is cast to DynamicItem; any other type throws ClassCastException.
        DynamicItem item = ((DynamicItem) this.items.get(position));
        View v = null;

        // A null item skips the switch and returns null.
        if (item != null) {
            switch (item.type) {

                case 3: {
                    CommentViewHolder holder;

                    // The tag check makes a recycled row of the other type, or one with no holder,
                    // get a fresh inflate instead of a wrong cast.
                    if (convertView == null || !(convertView.getTag() instanceof CommentViewHolder)) {
                        holder = new CommentViewHolder(personalCenterView);

                        convertView = this.inflater
                                .inflate(R.layout.comment_dynamic_item, null);

                        holder.avatar = (RoundImageView) convertView
                                .findViewById(R.id.avatar);
                        holder.typeLabel = (TextView) convertView
                                .findViewById(R.id.item_type_tv);
                        holder.nameView = (TextView) convertView
                                .findViewById(R.id.name);
                        holder.dateView = (TextView) convertView
                                .findViewById(R.id.date);
                        holder.typeInfoView = (TextView) convertView
                                .findViewById(R.id.type_info);
                        holder.lineView = convertView
                                .findViewById(R.id.line_view);
                        holder.commentLayout = (LinearLayout) convertView
                                .findViewById(R.id.comment_msg_layout);
                        holder.infoLayout = (LinearLayout) convertView
                                .findViewById(R.id.layout_info);
                        holder.imageView = (ImageView) convertView
                                .findViewById(R.id.image);

                        // The holder is stored as the tag, so later binds of this row skip the
                        // findViewById calls.
                        convertView.setTag(holder);
                    } else {
                        holder = (CommentViewHolder) convertView.getTag();
                    }

                    // These three are hidden on every bind, so the comment row never shows the
                    // divider, type label or comment block.
                    holder.lineView.setVisibility(View.GONE);
                    holder.typeLabel.setVisibility(View.GONE);
                    holder.commentLayout.setVisibility(View.GONE);

                    // The avatar is requested at 50 dp square. A null or empty URL clears the
                    // image, so a recycled row does not keep the previous author's picture.
                    if (item.author.avatarUrl != null && !item.author.avatarUrl.equals("")) {
                        this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(
                                this.activity, item.author.avatarUrl,
                                AppUtils.dipToPx(this.activity, 50.0F)), holder.avatar, null,
                                AppUtils.dipToPx(this.activity, 50.0F),
                                AppUtils.dipToPx(this.activity, 50.0F), null, 0);
                    } else {
                        holder.avatar.setImageDrawable(null);
                    }

                    // Null or empty values clear the text view.
                    if (item.author.name != null && !item.author.name.equals("")) {
                        holder.nameView.setText(item.author.name);
                    } else {
                        holder.nameView.setText("");
                    }

                    if (item.date != null && !item.date.equals("")) {
                        holder.dateView.setText(item.date);
                    } else {
                        holder.dateView.setText("");
                    }

                    // Only the first image of the comment is shown, sized to the info layout's
                    // current width and height.
                    if (item.comment.images != null && !item.comment.images.isEmpty()) {
                        this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(
                                this.activity, (String) item.comment.images.get(0),
                                holder.infoLayout.getWidth()), holder.imageView, null,
                                holder.infoLayout.getWidth(),
                                holder.infoLayout.getHeight(), null, 0);
                    } else {
                        holder.imageView.setImageDrawable(null);
                    }

                    if (item.comment.content != null && !item.comment.content.equals("")) {
                        holder.typeInfoView.setText(item.comment.content);
                    } else {
                        holder.typeInfoView.setText("");
                    }

                    // A new listener is set on each bind, so a tap runs the action of the item now
                    // shown, not the one the row held before.
                    holder.imageView
                            .setOnClickListener(new CommentImageClickListener(
                                    this, item));

                    v = convertView;
                }
                break;

                case 4: {
                    HeaderViewHolder holder;

                    // Same reuse rule as above: only a view tagged with a HeaderViewHolder is
                    // reused.
                    if (convertView == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                        holder = new HeaderViewHolder(personalCenterView);

                        convertView = this.inflater.inflate(
                                R.layout.bask_order_form_dynamic_item, null);

                        holder.avatar = (RoundImageView) convertView
                                .findViewById(R.id.avatar);
                        // Fields map to the order row's ids as shown: nameView is the type label,
                        // titleView the name and subtitleView the date.
                        holder.nameView = (TextView) convertView
                                .findViewById(R.id.item_type_tv);
                        holder.titleView = (TextView) convertView
                                .findViewById(R.id.name);
                        holder.subtitleView = (TextView) convertView
                                .findViewById(R.id.date);
                        holder.detailView = (TextView) convertView
                                .findViewById(R.id.type_info);
                        holder.divider = convertView
                                .findViewById(R.id.line_view);
                        holder.container = (LinearLayout) convertView
                                .findViewById(R.id.enter_detali_layout);
                        convertView.findViewById(R.id.layout_info);
                        holder.badgeImage = (ImageView) convertView
                                .findViewById(R.id.isBuyer);
                        holder.photoImage = (LayoutImageView) convertView
                                .findViewById(R.id.image_view);

                        convertView.setTag(holder);
                    } else {
                        holder = (HeaderViewHolder) convertView.getTag();
                    }

                    holder.divider.setVisibility(View.GONE);
                    holder.nameView.setVisibility(View.GONE);

                    if (item.author.avatarUrl != null && !item.author.avatarUrl.equals("")) {
                        this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(
                                this.activity, item.author.avatarUrl,
                                AppUtils.dipToPx(this.activity, 50.0F)), holder.avatar, null,
                                AppUtils.dipToPx(this.activity, 50.0F),
                                AppUtils.dipToPx(this.activity, 50.0F), null, 0);
                    }

                    if (item.author.name != null && !item.author.name.equals("")) {
                        holder.titleView.setText(item.author.name);
                    } else {
                        holder.titleView.setText("");
                    }

                    if (item.date != null && !item.date.equals("")) {
                        holder.subtitleView.setText(item.date);
                    } else {
                        holder.subtitleView.setText("");
                    }

                    // The order content is set without the empty check used for name and date.
                    holder.detailView.setText(item.order.content);

                    // The buyer badge shows only when isBuyer is true. It is reset either way,
                    // since the row may be recycled.
                    if (item.order.isBuyer) {
                        holder.badgeImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.badgeImage.setVisibility(View.GONE);
                    }

                    // Tapping the whole order area, rather than the image, runs the order's
                    // action.
                    holder.container
                            .setOnClickListener(new CommentActionClickListener(
                                    this, item));

                    // A non-null image list, even an empty one, keeps the photo view visible. Each
                    // URL string is wrapped in an ImageItem in the same order; for example, two
                    // URLs give two items, handed to LayoutImageView together.
                    if (item.order.images != null) {
                        holder.photoImage.setVisibility(View.VISIBLE);

                        final List<ImageItem> imageList = new ArrayList<>();

                        for (int i = 0; i < item.order.images.size(); i++) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.url = (String) item.order.images.get(i);

                            imageList.add(imageItem);
                        }

                        holder.photoImage.setImageResource(this.activity, imageList);
                    } else {
                        holder.photoImage.setVisibility(View.GONE);
                    }

                    v = convertView;
                }
                break;

                default:
                    // Unknown types return the recycled view unchanged, which is null when no view
                    // was passed in.
                    v = convertView;
                    break;
            }

        }

        return v;
    }
}
