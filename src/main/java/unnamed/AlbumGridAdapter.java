/*
 * Supplies the album grid's cells from the album view's grid data, whose imageIds and selected
 * lists are both indexed by grid position. Cell 0 is the camera shortcut, with taps going to
 * CameraCaptureClickListener. Every other cell loads its image by id, shows a check mark from the
 * selected flags and sends taps to AlbumItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter
{
	final WeShopAlbumView albumView;

	public AlbumGridAdapter(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int position)
	{
		// This reads through getGridData on each call, so the adapter follows whatever grid data
		// the view holds at that moment.
		return (Integer) WeShopAlbumView.getGridData(this.albumView).imageIds.get(position);
	}

	@Override
	public final int getCount()
	{
		return WeShopAlbumView.getGridData(this.albumView).imageIds.size();
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int imageId = ((Integer) WeShopAlbumView.getGridData(this.albumView).imageIds.get(position)).intValue();
		AlbumGridViewHolder holder = null;
		if (convertView != null && convertView.getTag() != null) {
			holder = (AlbumGridViewHolder) convertView.getTag();
		}
		else {
			holder = new AlbumGridViewHolder(this);
			LayoutInflater flater = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView));
			convertView = flater.inflate(R.layout.shop_album_item, null);
			holder.image = ((ImageView) convertView.findViewById(R.id.imgItem));
			// Cells are square at a quarter of the screen width; for example, a width of 1080 px
			// gives 270 px cells.
			holder.image.getLayoutParams().width = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
			holder.image.getLayoutParams().height = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
			holder.selected = ((ImageView) convertView.findViewById(R.id.imgSelected));
			convertView.setTag(holder);
		}

		if (position != 0) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			WeShopAlbumView.getActivity(this.albumView).imageLoader.displayImage(WeShopAlbumView.getActivity(this.albumView), imageId + "", holder.image, null, 0, 0, null, 5);

			// A fresh listener captures this holder, position and id on every bind, because
			// recycled cells move to other positions.
			holder.image.setOnClickListener(new AlbumItemClickListener(this, holder, position, imageId));
			// With id 0 the check mark's visibility is left untouched. Otherwise it is read from
			// the flag at the same grid position.
			if (imageId != 0) {
				if (((Boolean) WeShopAlbumView.getGridData(this.albumView).selected.get(position)).booleanValue())
					holder.selected.setVisibility(View.VISIBLE);
				else
					holder.selected.setVisibility(View.GONE);
			}
		}
		else
		{
			// the first cell opens the camera
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// CENTER_INSIDE keeps the whole icon visible without enlarging it.
			holder.image.setImageResource(R.drawable.icon_shop_camera);
			holder.image.setOnClickListener(new CameraCaptureClickListener(this));
			// The camera cell never shows a check mark, even on a recycled cell that had one.
			holder.selected.setVisibility(View.GONE);
		}
		return convertView;
	}
}
