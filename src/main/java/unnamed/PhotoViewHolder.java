package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A photo row's views (photo_list_child): the picture, its title and its comment. */
final class PhotoViewHolder {
	ImageView image;
	TextView title;
	TextView comment;

	PhotoViewHolder(GalleryAdapter2 adapter, byte unused) {
	}
}
