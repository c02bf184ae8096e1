/*
 * Removes one picture from the album's selection when its cell is clicked. It keeps the grid check
 * marks, the counter and the selection list in step.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopAlbumView;

	final class RemovePicClickListener implements View.OnClickListener {
		private SelectedPicAdapter adapter;
		private int position;

				RemovePicClickListener(SelectedPicAdapter adapter, int position) {
					this.adapter = adapter;
					this.position = position;
				}
				
				@Override
				public final void onClick(View v) {
					SelectedPic tmpSelectedPic = WeShopAlbumView.getSelectedPics(adapter.album).get(position);
					// The match is by id string, so every album entry with that path is
					// unchecked.
					if (tmpSelectedPic.type == 1) {
						for (int i = 0; i < WeShopAlbumView.getGridData(adapter.album).imageIds.size(); i++) {
							if ((WeShopAlbumView.getGridData(adapter.album).imageIds.get(i) + "")
													.equals(WeShopAlbumView.getSelectedPics(adapter.album).get(position).id)) {
								WeShopAlbumView.getGridData(adapter.album).selected.set(i, false);
							}
						}
						WeShopAlbumView.getGridAdapter(adapter.album).notifyDataSetChanged();
					}
	
					// Removal comes before the count updates, so both see the new size. For
					// example, 4 shown pictures become 3 and the label reads 3/9.
					WeShopAlbumView.getSelectedPics(adapter.album).remove(position);
					WeShopAlbumView.updateSelectedCount(adapter.album, adapter.getCount());
					WeShopAlbumView.getCountText(adapter.album).setText(adapter.getCount() + "/9");
					WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
				}
	}
