/*
 * Closes the album activity with result code 50000, returning the current selected pics under the
 * "SelectedPics" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.view.WeShopAlbumView;

public final class AlbumConfirmClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumConfirmClickListener(WeShopAlbumView $albumView)
  {
    this.albumView = $albumView;
  }

  @Override
  public final void onClick(View v)
  {
    Intent retIntent = new Intent();
    // The list goes out as the album view returns it, including the extra entry that the counters
    // leave out.
    retIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, retIntent);
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
