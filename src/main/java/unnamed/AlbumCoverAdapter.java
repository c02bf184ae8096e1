/*
 * Feeds the album cover list. Each row shows an album's cover image and its name with an image
 * count, and tapping a row opens that album through AlbumCoverClickListener. Rows are reused
 * through a view holder stored in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter
{
	final WeShopAlbumCoverView albumView;

	public List covers;

	public BaseActivity activity;

	public AlbumCoverAdapter(WeShopAlbumCoverView $albumView, List covers, BaseActivity activity)
	{
		albumView = $albumView;
		this.covers = covers;
		this.activity = activity;
	}

	@Override
	public final int getCount()
	{
		return covers.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return covers.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		AlbumInfo cover = (AlbumInfo) covers.get(position);
		AlbumCoverViewHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			holder = (AlbumCoverViewHolder) convertView.getTag();
		}
		else {
			holder = new AlbumCoverViewHolder(this.albumView);
			LayoutInflater flater = LayoutInflater.from(this.activity);
			convertView = flater.inflate(R.layout.shop_albumcover_item, null);
			holder.coverImage = ((ImageView) convertView.findViewById(R.id.coverAvatar));
			holder.coverInfo = ((TextView) convertView.findViewById(R.id.coverInfo));
			convertView.setTag(holder);
		}

		// Entry 0 of images is never shown or counted. The cover is entry 1, and the camera icon
		// stands in when there are fewer than two entries or entry 1 is null.
		if ((cover.images.size() <= 1) || (cover.images.get(1) == null)) {
			holder.coverImage.setImageResource(R.drawable.icon_shop_camera);
		}
		else {
			this.activity.imageLoader.displayImage(this.activity, cover.images.get(1) + "", holder.coverImage, null, 0, 0, null, 5);
		}

		// Example: an album named Trip with 4 image entries reads "Trip(3)".
		holder.coverInfo.setText(cover.name + "(" + (cover.images.size() - 1) + ")");
		// A new listener is set on every bind, so a reused row opens the album at its current
		// position.
		convertView.setOnClickListener(new AlbumCoverClickListener(this, position));
		return convertView;
	}
}
