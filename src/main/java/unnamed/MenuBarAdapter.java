/*
 * Supplies the image viewer's menu bar rows from a list of ActionItem objects. Each row reuses a
 * cached MenuItemHolder when the recycled view carries one. The item's type then picks the icon,
 * the label and the click handler: 100 returns home and 105 downloads the current image. The
 * handlers read the package-visible activity and context fields back from this adapter.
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
import com.valrador.client2783702.ImageViewerActivity;

import java.util.ArrayList;

/**
 * 图片查看器 菜单 Adapter
 * 
 *
 */
public final class MenuBarAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    /**
     * Package-visible because BackHomeClickListener starts the home activity from this context.
     */
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public MenuBarAdapter(ImageViewerActivity imageViewerActivity,
            Context context, ArrayList menuList) {
        super();

        this.activity = imageViewerActivity;
        this.context = context;
        this.items = menuList;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public final long getItemId(int id) {
        // The index is used as the id, so ids follow the row's place in the list.
        return id;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        View currentView = view;
        MenuItemHolder holder;

        // The tag type is checked before the holder is reused, and a view without a MenuItemHolder
        // tag is replaced by a fresh inflation.
        if (currentView != null && currentView.getTag() != null
                && currentView.getTag() instanceof MenuItemHolder) {
            holder = (MenuItemHolder) currentView.getTag();
        } else {
            holder = new MenuItemHolder(this);
            currentView = this.inflater.inflate(R.layout.menubar_item,
                    null);
            holder.icon = ((ImageView) currentView.findViewById(R.id.icon));
            holder.name = ((TextView) currentView.findViewById(R.id.name));
            currentView.setTag(holder);
        }

        ActionItem item = (ActionItem) this.items.get(index);

        // A type other than 100 or 105 changes nothing, so a recycled row keeps the icon, label
        // and listener it was given before.
        switch (item.type) {
        case 100:
            // setBackgroundDrawable sets the drawable as the ImageView's background rather than
            // its image source.
            holder.icon.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.button_icon_home));
            holder.name.setText(activity.getResources().getString(
                    R.string.backhome));
            // The listener is set on the whole row, not only the icon. It is replaced on every
            // bind, so a recycled row acts for its current item.
            currentView.setOnClickListener(new BackHomeClickListener(this));
            break;

        case 105:
            holder.icon.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.button_icon_save));
            holder.name.setText(activity.getResources().getString(
                    R.string.downloadimage));
            currentView.setOnClickListener(new DownloadClickListener(this));
            break;
        }

        return currentView;
    }
}
