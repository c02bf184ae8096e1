/*
 * Adapter that turns an array of image paths into rows, each holding one image view sized to the
 * activity's thumbnail width and height. Rows are recycled through the view tag. The string that
 * ImageUtils.loadImage resolves for a path is handed to the activity's image loader, so this class
 * and the owning AlbumActivity share the thumbnail size, the placeholder and the loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.AlbumActivity;

public final class AlbumAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] paths;
    private AlbumActivity activity;
    /**
     * Image view of the row most recently built or recycled. It is reassigned at the start of
     * every getView call, so it is only valid within that call.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
        super();
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.paths.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.paths;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null entry in paths throws at the equals check below.
        String imagePath = this.paths[position];
        // A recycled row that carries no tag is handled as if no row was given, and a new one is
        // inflated. The tag stores the row's image view, so later reuse skips the findViewById
        // lookup.
        if (convertView == null || convertView.getTag() == null) {
            convertView = this.inflater.inflate(R.layout.albumitem_b, null);
            this.imageView = (ImageView) convertView.findViewById(R.id.albumpic_b);
            convertView.setTag(this.imageView);
        } else {
            this.imageView = (ImageView) convertView.getTag();
        }
        // An empty path shows the row with no image.
        if (!imagePath.equals("")) {

            ImageView iv = this.imageView;
            // Width and height are forced to the activity's thumbnail size before loading, so each
            // row takes that size whatever the inflated layout sets.
            iv.getLayoutParams().width = this.activity.thumbWidth;
            iv = this.imageView;
            iv.getLayoutParams().height = this.activity.thumbHeight;
            // The loader receives the string that loadImage resolves, the activity's placeholder,
            // and the same thumbnail width and height again.
            String url = ImageUtils.loadImage(this.context, imagePath, this.activity.thumbWidth, this.activity.thumbHeight);
            this.activity.imageLoader.displayImage(this.context, url, this.imageView, this.activity.placeholder, this.activity.thumbWidth, this.activity.thumbHeight, null, 0);
        } else {
            // Clearing the drawable matters for recycled rows, which would otherwise keep showing
            // the previous row's image.
            this.imageView.setImageDrawable(null);
        }
        return convertView;
    }
}
