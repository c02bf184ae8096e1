/*
 * Adapter that lists the album's selected pictures, read straight from the album view's list on
 * each call. Each cell shows a thumbnail and removes its picture through RemovePicClickListener
 * when clicked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAlbumView;

	public final class SelectedPicAdapter extends BaseAdapter {
		final WeShopAlbumView album;

				public SelectedPicAdapter(WeShopAlbumView album) {
					super();
					this.album = album;
				}
				
				@Override
				public final Object getItem(int index) {
					return WeShopAlbumView.getSelectedPics(album).get(index);
				}
				
				@Override
				public final int getCount() {
					// Reports one fewer than the list size, so the list's last entry never gets a
					// cell. With 4 entries, 3 cells are shown.
					return WeShopAlbumView.getSelectedPics(album).size() - 1;
				}
				
				@Override
				public final long getItemId(int index) {
					return index;
				}
				
				@Override
				public final View getView(final int index, View view, ViewGroup parent) {
					SelectedPic selectedPic = WeShopAlbumView.getSelectedPics(album).get(index);
					if (selectedPic == null) {
						// A null entry returns the recycled view unchanged, and that view may
						// itself be null.
						return view;
					}
					ImageView avatar;
					// The tag holds the cell's ImageView, so a recycled view skips inflating and
					// lookup.
					if (view != null && view.getTag() != null) {
						avatar = (ImageView) view.getTag();
					} else {
						view = LayoutInflater.from(WeShopAlbumView.getActivity(album)).inflate(
								R.layout.shop_selectedpic_item, null);
						avatar = (ImageView) view.findViewById(R.id.avatar);
	
						view.setTag(avatar);
					}
	
					// Only type 1 entries get an image loaded here.
					if (selectedPic.type == 1) {
						WeShopAlbumView.getActivity(album).imageLoader.displayImage(
								WeShopAlbumView.getActivity(album), selectedPic.id
									+ "", avatar, null, 0, 0, null, 5);
					}
	
					// Each bind creates a new listener that captures the current index, so after a
					// removal and refresh the cells point at the shifted positions.
					view.setOnClickListener(new RemovePicClickListener(this, index));
	
					return view;
				}
	}
