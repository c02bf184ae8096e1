/*
 * Toggles one grid image in or out of the selection. It keeps the check mark, the grid's selected
 * flag and the selected-pics list in step, then updates the "n/9" counter and the view's selected
 * count.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener
{
	private AlbumGridAdapter adapter;
	private AlbumGridViewHolder holder;
	private int position;
	private int imageId;

	AlbumItemClickListener(AlbumGridAdapter adapter, AlbumGridViewHolder holder, int position, int imageId)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.imageId = imageId;
	}

	@Override
	public final void onClick(View v)
	{
		// A hidden check mark means the image is not yet selected.
		// The list holds one uncounted entry, so the limit of 10 entries allows 9 picks, matching
		// "/9".
		if ((this.holder.selected.getVisibility() == View.GONE) || (this.holder.selected.getVisibility() == View.INVISIBLE))
			if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10)
				WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.adapter.albumView));
			else {
				// Selecting shows and animates the mark, sets the flag and adds a pick with type 1
				// and status 0 at index 0, the same way CameraPhotoRunnable adds a photo.
				this.holder.selected.setVisibility(View.VISIBLE);
				this.holder.selected.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
				WeShopAlbumView.getGridData(this.adapter.albumView).selected.set(this.position, Boolean.valueOf(true));
				SelectedPic sp = new SelectedPic();
				sp.id = imageId + "";
				sp.type = 1;
				sp.status = 0;
				WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, sp);
				WeShopAlbumView.getGridAdapter(this.adapter.albumView).notifyDataSetChanged();
			}
		else {
			this.holder.selected.setVisibility(View.GONE);
			WeShopAlbumView.getGridData(this.adapter.albumView).selected.set(this.position, Boolean.valueOf(false));
			// Picks are inserted at index 0, so they sit before the final entry and the search
			// skips that last entry. The first matching id is removed; if none matches, only the
			// flag and the mark are cleared.
			for (int j = 0; j < WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1; j++) {
				if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(j).id.equals(imageId + "")) {
					WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(j);
					break;
				}
			}
			WeShopAlbumView.getGridAdapter(this.adapter.albumView).notifyDataSetChanged();
		}
		// Example: with 4 entries, the counter reads "3/9" and the selected count is set to 3.
		WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
		WeShopAlbumView.updateSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
	}
}
