/*
 * Binds the view's grid entries to grid cells in two layouts. An entry whose shop has style 1 gets
 * an inflated shop cell with icon, title, status bar, status text and prices. Any other entry,
 * including shop styles other than 1, gets a MyGridImageTextItem with image, title and summary.
 * Each layout keeps its own view holder in the view tag, and the instanceof checks stop a recycled
 * cell of one layout from being reused for the other. PageRefreshTask replaces items and notifies
 * when later pages arrive.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyGridImageTextItem;
import com.valrador.client2783702.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * Package-visible so PageRefreshTask can swap in the view's current entry list.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private CListGridImgTxtView view;

    ItemListAdapter(CListGridImgTxtView view1, BaseActivity baseActivity) {
        this.view = view1;
        this.items = CListGridImgTxtView.getGridEntries(view1);
        this.activity = baseActivity;
        // Fetched once here and reused to inflate every shop cell.
        this.inflater = (LayoutInflater) baseActivity
                .getSystemService("layout_inflater");

    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        // Content width is the column width less 20 dp. For example, a 300 px column where 20 dp
        // is 40 px gives 260, so the shop icon is 260 square, the status bar 260 by 75, and the
        // generic image is requested 234 wide.
        int grid_width = CListGridImgTxtView.getColumnWidth(this.view)
                - AppUtils.dipToPx(this.activity, 20.0F);

        final GridEntry entry = (GridEntry) (this.items.get(position));
        View listitemView = null;
        boolean shopcell = false;

        // A null entry yields a null view rather than an empty cell.
        if (entry == null) {
            return null;
        }

        // ShopItem
        if (entry.shop != null && entry.shop.style != 0) {
            // Only style 1 has a layout here; other values break out to the generic cell below.
            switch (entry.shop.style) {
                case 1:
                    ShopItemViewHolder holder;
                    // Only a cell whose tag is a shop holder is reused; anything else is inflated
                    // afresh.
                    if ((convertView != null) && (convertView.getTag() != null)
                            && (convertView.getTag() instanceof ShopItemViewHolder)) {
                        holder = (ShopItemViewHolder) convertView.getTag();
                    } else {
                        ImageUtils.log("CListGridImageTxtActivity new holder");
                        holder = new ShopItemViewHolder(this, (byte) 0);
                        convertView = this.inflater.inflate(R.layout.listitemgrid_shop,
                                null);
                        holder.icon = (ImageView) convertView
                                .findViewById(R.id.listicon);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.statusBar = (RelativeLayout) convertView
                                .findViewById(R.id.itembar);
                        holder.status = (TextView) convertView.findViewById(R.id.Status);
                        holder.promotionPrice = (TextView) convertView
                                .findViewById(R.id.PromotionPrice);
                        holder.originalPrice = (TextView) convertView
                                .findViewById(R.id.OriginalPrice);

                        // 修改图片宽度
                        holder.icon.getLayoutParams().width = grid_width;
                        holder.icon.getLayoutParams().height = grid_width;

                        // StatusBar
                        holder.statusBar.getLayoutParams().width = grid_width;
                        // A quarter of the content width plus 10, e.g. 260 gives 75.
                        holder.statusBar.getLayoutParams().height = grid_width / 4 + 10;

                        // Sizes and lookups happen only at inflation, so a recycled shop cell
                        // keeps the holder and sizes it was built with.
                        convertView.setTag(holder);

                    }

                    // ICON(引用)
                    if (!entry.shop.detail.icon.equals("")) // Icon(LayoutInvisible)
                    {
                        // The icon field only decides visibility; the picture itself comes from
                        // entry.imageUrl at grid_width square.
                        holder.icon.setVisibility(View.VISIBLE);
                        this.activity.imageLoader.displayImage(
                                this.activity,
                                ImageUtils.loadImage(this.activity, entry.imageUrl,
                                        grid_width, grid_width), holder.icon,
                                this.activity.imageOptions, grid_width,
                                grid_width, null, 0);
                    } else {
                        // Visibility is set on both branches because a recycled cell may carry the
                        // previous entry's state.
                        holder.icon.setVisibility(View.GONE);
                    }

                    // Title(引用)
                    if (!entry.shop.detail.title.equals(""))
                    {
                        holder.title.setVisibility(View.VISIBLE);
                        // The title is parsed as HTML, so its markup is rendered rather than shown
                        // as text.
                        holder.title.setText(Html.fromHtml(entry.shop.detail.title));
                    } else {
                        holder.title.setVisibility(View.GONE);
                    }

                    // StatusBar(引用)
                    if (entry.shop.detail.statusType != 0)
                    {

                        // The resource name is tab_ plus the status type, e.g. type 5 looks up
                        // tab_5; a result of 0 is treated as not found.
                        int drawable = AppUtils.getDrawableId(this.activity, "tab_"
                                + entry.shop.detail.statusType);
                        if (drawable == 0) {
                            // With no local drawable, an IconFetchTask is given the status bar and
                            // the same name, then started.
                            IconFetchTask task = new IconFetchTask(this.activity,
                                    holder.statusBar, "tab_" + entry.shop.detail.statusType);
                            task.execute();
                        } else {
                            holder.statusBar.setBackgroundResource(drawable);
                        }

                    } else {
                        // Status type 0 falls back to the bundled tab_3 background.
                        holder.statusBar.setBackgroundResource(R.drawable.tab_3);
                    }

                    // Price(引用)
                    // PromotionPrice
                    if (!entry.shop.detail.promotionPrice.equals("0")) {
                        holder.promotionPrice.setVisibility(View.VISIBLE);
                        // The HL string picks the price format. With 0 the yuan string is prefixed
                        // to the raw price. With 2 the price passes through addThousandsSeparators
                        // and gets a trailing 円. With any other value the yuan string is prefixed
                        // to the separated price.
                        if (this.activity.getString(R.string.HL).equals("0")) {
                            holder.promotionPrice.setText(this.activity
                                    .getString(R.string.yuan)
                                    + entry.shop.detail.promotionPrice);
                        } else if (this.activity.getString(R.string.HL).equals("2")) {
                            String price = AppUtils
                                    .addThousandsSeparators(entry.shop.detail.promotionPrice);
                            holder.promotionPrice.setText(price + "円");

                        } else {
                            String price = AppUtils
                                    .addThousandsSeparators(entry.shop.detail.promotionPrice);
                            holder.promotionPrice.setText(this.activity.getString(R.string.yuan)
                                    + price);

                        }

                    } else {
                        // Only the exact string 0 hides the promotion price.
                        holder.promotionPrice.setVisibility(View.GONE);
                    }

                    // OriginalPrice
                    if (entry.shop.detail.originalPrice.equals("0") || entry.shop.detail.originalPrice.equals("")) {
                        // Hidden on 0 or empty; when shown it always uses the yuan prefix,
                        // whatever HL says.
                        holder.originalPrice.setVisibility(View.GONE);
                    } else {
                        holder.originalPrice.setVisibility(View.VISIBLE);
                        holder.originalPrice.setText(this.activity
                                .getString(R.string.yuan) + entry.shop.detail.originalPrice);
                        // setFlags adds the strike-through flag to the paint's existing
                        // flags.
                        holder.originalPrice.getPaint().setFlags(
                                holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Assign Color
                    holder.statusColor = 0;
                    // statusColor was reset just above so a recycled holder cannot keep the last
                    // entry's color; type 0 leaves 0, which as an ARGB value is fully transparent.
                    if ((entry.shop.detail.statusType) != 0) {
                        // Check ImageType
                        switch (entry.shop.detail.statusType) {
                            case 1: // grey
                                holder.statusColor = -7500403;
                                break;
                            case 2: // green
                                holder.statusColor = -11499221;
                                break;
                            case 3: // red
                                holder.statusColor = -48636;
                                break;
                            case 4: // teal
                                holder.statusColor = -15424599;
                                break;
                            // Any unlisted type gets the same color as type 3.
                            default:
                                holder.statusColor = -48636;
                                break;
                        }
                    }

                    // Status String
                    if (!entry.shop.detail.statusText.equals("")) {
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status.setBackgroundColor(holder.statusColor);
                        holder.status.setText(entry.shop.detail.statusText);
                    } else {
                        holder.status.setVisibility(View.GONE);
                    }

                    shopcell = true;

                    // 按下时改变背景色
                    convertView.setOnTouchListener(new GridPressTouchListener(this));
                    // Resetting the background undoes a press color left on a recycled cell.
                    convertView.setBackgroundColor(this.activity.getResources()
                            .getColor(R.color.listcolor1));
                    // Shop cells take clicks on the whole cell, while generic cells wire only the
                    // image.
                    convertView.setOnClickListener(new GridImageClickListener(this, entry));
                    return convertView;
                default:
                    break;
            }
        }

        // Every entry that did not return a shop cell above gets the generic image-and-text cell.
        if (!shopcell) {
            GridItemViewHolder holder;
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof GridItemViewHolder)) {
                // A new generic cell is built when there is no recycled view or its tag is not a
                // GridItemViewHolder, such as a recycled shop cell.
                holder = new GridItemViewHolder(this, (byte) 0);
                // grid_width reaches MyGridImageTextItem only at construction; recycled cells keep
                // the width they were built with.
                listitemView = new MyGridImageTextItem(this.activity, grid_width,
                        true);
                holder.image = ((MyGridImageTextItem) listitemView).imageView;
                holder.title = ((MyGridImageTextItem) listitemView).titleView;
                holder.summary = ((MyGridImageTextItem) listitemView).summaryView;
                listitemView.setTag(holder);
            } else {
                listitemView = convertView;
                holder = (GridItemViewHolder) convertView.getTag();
            }

            // 设置布局参数
            listitemView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view),
                    AbsListView.LayoutParams.WRAP_CONTENT));

            listitemView.setClickable(true);
            holder.image.setAdjustViewBounds(false);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            // Title and summary are rendered from HTML, as the shop title is.
            holder.title.setText(Html.fromHtml(entry.title));
            holder.summary.setText(Html.fromHtml(entry.summary));

            // The image is requested and displayed at 90 percent of grid_width, truncated to an
            // int, with 0 passed for height.
            this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(
                    this.activity, entry.imageUrl, (int) (grid_width * 0.9), 0),
                    holder.image, this.activity.imageOptions,
                    (int) (grid_width * 0.9), 0, null, 0);

            // Only the image gets the click listener; the rest of the generic cell is not wired
            // here.
            holder.image.setOnClickListener(new GridImageClickListener(this, entry));
        }

        return listitemView;
    }
}
