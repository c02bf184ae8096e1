package unnamed;

import android.widget.ImageView;

/** A grid cell's picture and its check mark, kept as the cell's tag. */
public final class AlbumGridViewHolder {
	ImageView image;
	ImageView selected;

	AlbumGridViewHolder(AlbumGridAdapter adapter) {
	}
}
