/*
 * Adapts the view's article list to grid cells that each show one image. Cells are MyGridImageView
 * instances, built once and then recycled through convertView. Each bind loads the item's image at
 * the column width and attaches an ImageItemClickListener for that item. PageRefreshTask swaps the
 * items field and calls notifyDataSetChanged when it appends pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyGridImageView;
import com.valrador.client2783702.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    final CListGridImgTxtView view;
    /**
     * Package-visible so PageRefreshTask can point it at the view's current article list.
     */
    ArrayList items;
    private BaseActivity activity;

    ImageGridAdapter(CListGridImgTxtView view1,
                     BaseActivity baseActivity) {
        this.view = view1;
        this.items = CListGridImgTxtView.getArticleItems(view1);
        this.activity = baseActivity;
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
        MyGridImageView gridItem = null;
        if (convertView == null) {
            ArticleItem item = (ArticleItem) this.items.get(position);
            // With no recycled view, a null item returns null before any cell is built.
            if (item == null) {
                return gridItem;
            }
            gridItem = new MyGridImageView(this.activity, true);

            // The cell is one column wide and 30 pixels taller, e.g. a 200 px column gives a 200
            // by 230 cell.
            gridItem.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view) + 30));

            gridItem.setAdjustViewBounds(false);

            gridItem.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            gridItem = (MyGridImageView) convertView;
        }

        ArticleItem item = (ArticleItem) this.items.get(position);

        this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(
                this.activity, item.imageUrl, CListGridImgTxtView.getColumnWidth(this.view), 0),
                gridItem, this.activity.imageOptions, CListGridImgTxtView.getColumnWidth(this.view),
                0, null, 0);
        gridItem.setClickable(true);

        // A new listener on each bind keeps a recycled cell tied to its current item.
        gridItem.setOnClickListener(new ImageItemClickListener(this, item));
        return gridItem;
    }
}
