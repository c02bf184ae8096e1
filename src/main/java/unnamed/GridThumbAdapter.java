/*
 * Supplies grid cells for the grid view's article list, the object getArticles returned at
 * construction. A fresh cell is a centred MyGridImageView sized thumbSize square. Each bind asks
 * the activity's image loader for the article's image, with the default image as placeholder, and
 * attaches a GridThumbClickListener, which reloads the grid on that article's category.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyGridImageView;
import com.valrador.client2783702.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter extends BaseAdapter {

    final CListGridView gridView;
    /**
     * GridUpdateTask replaces this list on later pages and then calls notifyDataSetChanged.
     */
    ArrayList items;
    private BaseActivity activity;

    GridThumbAdapter(CListGridView gridView, BaseActivity activity) {
        this.gridView = gridView;
        this.items = CListGridView.getArticles(this.gridView);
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
        MyGridImageView view = null;
        if (convertView == null) {
            ArticleItem article = (ArticleItem)this.items.get(position);
            // A null article yields no view only when there is no cell to reuse.
            if (article == null) {
                return null;
            }
            view = new MyGridImageView(this.activity, true);
            view.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getThumbSize(this.gridView), CListGridView.getThumbSize(this.gridView)));
            view.setAdjustViewBounds(false);
            view.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            view = (MyGridImageView) convertView;
        }
        ArticleItem article = (ArticleItem)this.items.get(position);
        // Only the width goes into the address, and the height passed to display is 0, unlike the
        // image adapter, which passes thumbSize twice.
        this.activity.imageLoader.displayImage(this.activity,
                ImageUtils.loadImage(this.activity, article.imageUrl,
                CListGridView.getThumbSize(this.gridView), 0),
                view, this.activity.defaultImage,
                CListGridView.getThumbSize(this.gridView), 0, null, 0);

        view.setClickable(true);
        // Rebinding the listener each time keeps a recycled cell pointing at its current article.
        view.setOnClickListener(new GridThumbClickListener(this, article));
        return view;
    }
}
