/*
 * Builds label rows for the grid view from the ActionItem list it is given, holding that list by
 * reference. A row is inflated from labelitem only when no tagged row can be reused. Its text and
 * arrow views live in a GridLabelHolder stored as the tag. Each bind resets colour, arrow, title
 * and click listener, and the listener sends taps to GridLabelClickListener, which selects the
 * label and reloads the grid.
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
import com.valrador.client2783702.view.CListGridView;

import java.util.ArrayList;

public final class GridLabelAdapter extends BaseAdapter {

    private ArrayList labels;
    private LayoutInflater inflater;
    final CListGridView gridView;

    public GridLabelAdapter(CListGridView gridView, ArrayList labels) {
        this.gridView = gridView;
        this.labels = labels;
        // One inflater, from the grid view's activity, serves every row.
        this.inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.labels.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.labels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ActionItem entry = (ActionItem) this.labels.get(position);
        if (entry != null) {
            GridLabelHolder holder;
            // Rows without a tag are inflated afresh, which limits the holder cast below to rows
            // this adapter tagged.
            if (convertView == null || convertView.getTag() == null) {
                holder = new GridLabelHolder(this);
                view = this.inflater.inflate(R.layout.labelitem, null);
                holder.text = (TextView) view.findViewById(R.id.text);
                holder.arrow = (ImageView) view.findViewById(R.id.arrow);
                view.setTag(holder);
            } else {
                holder = (GridLabelHolder) convertView.getTag();
                view = convertView;
            }
            // The row whose position equals the grid's selected index gets CustomListColor3 and
            // every other row gets CustomListColor2, so a reused row loses an old highlight.
            if (CListGridView.getSelectedIndex(this.gridView) == position) {
                holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
            } else {
                holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
            }
            // Only arrowState 10 or 11 sets an arrow image. Other values clear the row's arrow
            // image.
            if (entry.arrowState == 10) {
                holder.arrow.setImageResource(R.drawable.arrow_label_up);
            } else if (entry.arrowState == 11) {
                holder.arrow.setImageResource(R.drawable.arrow_label_down);
            } else {
                holder.arrow.setImageDrawable(null);
            }
            holder.text.setText(entry.title);

            holder.text.setOnClickListener(new GridLabelClickListener(this, entry));
        }
        // A null entry returns convertView as given, which may be null.
        return view;
    }
}
