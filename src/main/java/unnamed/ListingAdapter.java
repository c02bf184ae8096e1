package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * Adapter for the message history list. Rows whose item id is 0 are never bound.
 */
public final class ListingAdapter extends BaseListAdapter {
    private LayoutInflater inflater;
    private List items;
    private WeShopMessageLastListView listView;
    BaseActivity activity;

    public ListingAdapter(WeShopMessageLastListView listView, BaseActivity activity,
                          AdapterCallback onApplySendMessageStatus, List items) {
        super(activity, onApplySendMessageStatus, items);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View createItemView(int position, View contentView, ViewGroup parent) {
        HistoryItemHolder holder;
        DynamicItem item = (DynamicItem) this.items.get(position);
        // For an id of 0 the passed-in view, which may be null, is returned unchanged.
        if (((DynamicItem) this.items.get(position)).id != 0L) {
            // A recycled view with no tag cannot supply a holder, so a fresh row is inflated.
            if (contentView == null || contentView.getTag() == null) {
                contentView = this.inflater.inflate(R.layout.shop_message_history_item, null);
                holder = new HistoryItemHolder(this.listView);
                holder.avatar = (ImageView) contentView.findViewById(R.id.avatar);
                holder.lblContact = (TextView) contentView.findViewById(R.id.lblContact);
                holder.msgCount = (TextView) contentView.findViewById(R.id.msgCount);
                holder.lblMessage = (TextView) contentView.findViewById(R.id.lblMessage);
                holder.lblDate = (TextView) contentView.findViewById(R.id.lblDate);
                contentView.setTag(holder);
            } else {
                holder = (HistoryItemHolder) contentView.getTag();
            }
            holder.lblContact.setText(item.contactName);
            if (item.unreadCount == 0) {
                // Invisible, so the badge keeps its space in the layout.
                holder.msgCount.setVisibility(View.INVISIBLE);
            } else {
                holder.msgCount.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the text: 150 shows as "99+", 42 as "42".
                if (item.unreadCount > 99) {
                    holder.msgCount.setText("99+");
                } else {
                    holder.msgCount.setText("" + item.unreadCount);
                }
            }
            holder.lblMessage.setText(item.lastMessage);
            try {
                // With a null or empty date, lblDate keeps whatever text the recycled row already
                // had.
                if (!(item.dateText == null || item.dateText.equals(""))) {
                    // The stored text is parsed with the view's source format and re-rendered with
                    // its display format.
                    holder.lblDate.setText(WeShopMessageLastListView.getDisplayDateFormat(this.listView).format(WeShopMessageLastListView.getSourceDateFormat(this.listView).parse(item.dateText)));
                }
            } catch (ParseException e) {
                // An unparsable date is only logged, and lblDate stays as it was.
                e.printStackTrace();
            }
            this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, item.avatarUrl, 0, 0), holder.avatar, this.activity.defaultAvatar, 0, 0, null, 0);
            // The listener is replaced on every bind so a recycled row opens its current item.
            contentView.setOnClickListener(new ChatItemClickListener(this, item));
        }
        return contentView;
    }
}
