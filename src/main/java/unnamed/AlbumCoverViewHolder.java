/*
 * Caches a cover row's image and text views, which AlbumCoverAdapter fills in; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder
{
	ImageView coverImage;
	TextView coverInfo;

	AlbumCoverViewHolder(WeShopAlbumCoverView weShopAlbumCoverView)
	{
	}
}
