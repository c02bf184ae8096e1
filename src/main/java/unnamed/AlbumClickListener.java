/*
 * Opens AlbumActivity when the main picture is clicked. It passes the page view's picture array
 * under piclist, read at click time, and sets isExtends to true. The updater it keeps is its only
 * route to the page view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.AlbumActivity;
import com.valrador.client2783702.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	AlbumClickListener(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(owner.view));
		CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
	}
}
