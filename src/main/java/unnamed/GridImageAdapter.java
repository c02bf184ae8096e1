/*
 * Supplies square grid cells for the grid view's entry list, the object getEntries returned at
 * construction. A fresh cell is a MyGridImageView of thumbSize by thumbSize. Each bind asks the
 * activity's image loader for the entry's image at that size, with the default image as
 * placeholder, and attaches a GridImageClickListener for the entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyGridImageView;
import com.valrador.client2783702.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

    private CListGridView gridView;
    ArrayList items;
    BaseActivity activity;

    GridImageAdapter(CListGridView gridView, BaseActivity activity) {
        this.gridView = gridView;
        this.items = CListGridView.getEntries(this.gridView);
        this.activity = activity;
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
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView view;
        // The entry is read before the reuse check; when it is null and there is no cell to reuse,
        // no view is returned.
        GridEntry entry = (GridEntry) this.items.get(position);
        if (convertView == null) {
            if (entry == null) {
                return null;
            }
            view = new MyGridImageView(this.activity, true);
            view.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getThumbSize(this.gridView), CListGridView.getThumbSize(this.gridView)));
            view.setAdjustViewBounds(false);
        } else {
            view = (MyGridImageView) convertView;
        }
        this.activity.imageLoader.displayImage(this.activity,
                ImageUtils.loadImage(this.activity, entry.imageUrl, CListGridView.getThumbSize(this.gridView), CListGridView.getThumbSize(this.gridView)),
                view,
                this.activity.defaultImage,
                CListGridView.getThumbSize(this.gridView),
                CListGridView.getThumbSize(this.gridView), null, 0);

        view.setClickable(true);
        // A fresh listener on each bind keeps a recycled cell bound to its current entry.
        view.setOnClickListener(new GridImageClickListener(this, entry));
        return view;
    }
}
