/*
 * Handles the back button of the album grid. It replaces the activity's content with a fresh album
 * cover list that keeps the current picks, then resets the title.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAlbumCoverView;
import com.valrador.client2783702.view.WeShopAlbumView;

public final class AlbumBackClickListener implements View.OnClickListener
{
	private WeShopAlbumView albumView;

	public AlbumBackClickListener(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopAlbumView.getActivity(this.albumView).contentView.removeAllViews();
		// -1 is MATCH_PARENT, so the cover view fills the content area in both directions.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
		WeShopAlbumCoverView albumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.albumView));
		albumCoverView.setLayoutParams(lp);
		// The album view's selected-pics list is handed to the cover view, so picks survive the
		// switch.
		albumCoverView.showAlbums(WeShopAlbumView.getActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
		WeShopAlbumView.getActivity(this.albumView).contentView.addView(albumCoverView);
		WeShopAlbumView.getActivity(this.albumView).showTitle(WeShopAlbumView.getActivity(this.albumView).getString(R.string.selectalbum), null);
	}
}
