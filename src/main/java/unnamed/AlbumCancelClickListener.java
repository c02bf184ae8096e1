/*
 * Closes the album activity with result code 50000 and an empty intent, so the caller receives no
 * "SelectedPics" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener
{
	private WeShopAlbumView albumView;

	public AlbumCancelClickListener(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
	}

	@Override
	public final void onClick(View v)
	{
		Intent backIntent = new Intent();
		WeShopAlbumView.getActivity(this.albumView).setResult(50000, backIntent);
		WeShopAlbumView.getActivity(this.albumView).finish();
	}
}
