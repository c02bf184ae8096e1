/*
 * Supplies share-grid cells from a list of ShareItem objects, each shown as an icon and a label.
 * Cells follow the view-holder pattern: a cell is inflated only when the grid passes no view to
 * recycle. Its ImageView and TextView are then kept in a ShareViewHolder stored as the cell's tag.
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
import com.valrador.client2783702.ShareActivity;

import java.util.List;

/**
 * 分享条目网格适配器
 */
public final class ShareGridAdapter extends BaseAdapter {

    private ShareActivity activity;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public ShareGridAdapter(ShareActivity activity, Context context, List items) {

        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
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

        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {

        ShareViewHolder holder;

        // A recycled convertView already carries its holder as a tag, so only the icon and text
        // are rebound. Without the setTag call on new cells, getTag would return null on reuse and
        // the holder fields could not be read.
        if (convertView == null) {
            holder = new ShareViewHolder(activity);
            convertView = inflater.inflate(R.layout.share_griditem,
                    null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.imgSharePic);
            holder.label = (TextView) convertView
                    .findViewById(R.id.txtShareName);
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        // Every call rebinds both views from the item at this position, because a recycled cell
        // still shows the previous item's icon and name.
        holder.icon.setImageResource(((ShareItem) items.get(position)).icon);
        holder.label.setText(((ShareItem) items.get(position)).name);

        return convertView;
    }
}
