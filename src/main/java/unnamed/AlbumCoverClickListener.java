/*
 * Opens one album from the cover list. It clears the activity's content and puts in an album grid
 * view for the tapped cover, passing along the cover view's selected pics so picks carry across
 * albums.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.valrador.client2783702.view.WeShopAlbumCoverView;
import com.valrador.client2783702.view.WeShopAlbumView;

final class AlbumCoverClickListener implements View.OnClickListener
{
	private AlbumCoverAdapter adapter;
	private int position;

	AlbumCoverClickListener(AlbumCoverAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.activity.contentView.removeAllViews();
		// -1 is MATCH_PARENT, so the grid fills the content area.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		albumView.setLayoutParams(lp);
		albumView.showAlbum(adapter.activity, (AlbumInfo) adapter.covers.get(position), WeShopAlbumCoverView.getSelectedPics(adapter.albumView));
		adapter.activity.contentView.addView(albumView);
	}
}
