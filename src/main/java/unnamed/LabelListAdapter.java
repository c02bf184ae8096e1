package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Shows ActionItem labels for a CListGridImgTxtView, each with text and an arrow icon. A recycled
 * view is reused whenever it has a tag, since every view built here carries a LabelViewHolder. The
 * label at the view's selected position is colored CustomListColor3 and the rest CustomListColor2.
 * Tapping a label's text runs a GridActionClickListener for its action.
 */
public final class LabelListAdapter extends BaseAdapter {
    final CListGridImgTxtView view;
    private LayoutInflater inflater;

    private ArrayList items;

    public LabelListAdapter(CListGridImgTxtView view1,
                            ArrayList labels) {
        this.view = view1;
        this.items = labels;
        this.inflater = (LayoutInflater) CListGridImgTxtView.getActivity(view1)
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

    public final View getView(int position, View convertView, ViewGroup parent) {

        // A null action returns convertView untouched, which can be null.
        ActionItem action = (ActionItem) this.items.get(position);
        if (action != null) {
            LabelViewHolder holder;
            if ((convertView) != null && (convertView.getTag()) != null) {
                holder = (LabelViewHolder) convertView.getTag();
            } else {
                holder = new LabelViewHolder(this);
                convertView = this.inflater.inflate(R.layout.labelitem, null);
                holder.textView = (TextView) convertView.findViewById(R.id.text);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
                convertView.setTag(holder);
            }
            // Colors are set on every bind so a recycled view drops the previous selection state.
            if ((CListGridImgTxtView.getSelectedLabel(view)) == position) {
                holder.textView.setTextColor(this.view.getResources().getColor(
                        R.color.CustomListColor3));
            } else {
                holder.textView.setTextColor(this.view.getResources().getColor(
                        R.color.CustomListColor2));
            }

            // 图标显示
            if (action.arrowState == 10) {
                holder.arrowView
                        .setImageResource(R.drawable.arrow_label_up);
            } else if (action.arrowState == 11) {
                holder.arrowView.setImageResource(R.drawable.arrow_label_down);
            } else {
                // Any arrowState other than 10 or 11 clears the image, so a recycled view shows no
                // stale arrow.
                holder.arrowView.setImageDrawable(null);
            }

            holder.textView.setText(action.title);
            // A fresh listener on each bind ties the tap to this position's action.
            holder.textView.setOnClickListener(new GridActionClickListener(this, action));
        }

        return convertView;
    }
}
