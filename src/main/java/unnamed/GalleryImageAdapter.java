/*
 * Supplies gallery cells for the gallery view's article list. A fresh cell gets the view's
 * thumbnail width and height and centred scaling. Every bind, fresh or reused, asks the activity's
 * image loader for the article's image at that size, with the default image as placeholder, and
 * attaches a GalleryImageClickListener, which restarts a filtered load for that article. The list
 * is the object getArticles returned at construction, so the adapter follows changes made to that
 * same list object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter over the gallery view's article list (the album thumbnails), taken at construction. Each
 * cell is a plain ImageView.
 */
public final class GalleryImageAdapter extends BaseAdapter {

    final CListGalleryView gridView;
    ArrayList items;
    private BaseActivity activity;

    GalleryImageAdapter(CListGalleryView gridView, BaseActivity activity) {
        this.gridView = gridView;
        this.items = CListGalleryView.getArticles(this.gridView);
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
        ImageView view = null;
        if (convertView == null) {
            ArticleItem article = (ArticleItem)this.items.get(position);
            // A null article returns no view, but only on this branch, where there is no cell to
            // reuse.
            if (article == null) {
                return null;
            }
            view = new ImageView(this.activity);
            view.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getThumbWidth(this.gridView), CListGalleryView.getThumbHeight(this.gridView)));
            view.setAdjustViewBounds(false);
            view.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            view = (ImageView) convertView;
        }
        ArticleItem article = (ArticleItem)this.items.get(position);
        this.activity.imageLoader.displayImage(this.activity,
                ImageUtils.loadImage(this.activity, article.imageUrl,
                CListGalleryView.getThumbWidth(this.gridView), CListGalleryView.getThumbHeight(this.gridView)),
                view, this.activity.defaultImage,
                CListGalleryView.getThumbWidth(this.gridView), CListGalleryView.getThumbHeight(this.gridView), null, 0);

        view.setClickable(true);
        // A new listener on each bind keeps a reused cell tied to the article now at its position.
        view.setOnClickListener(new GalleryImageClickListener(this, article));
        return view;
    }
}
