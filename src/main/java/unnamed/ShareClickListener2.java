/*
 * Opens ShareActivity for the commodity on click, passing the page's site info, the detail title
 * and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ShareActivity;
import com.valrador.client2783702.view.CommodityDetailPageView;

final class ShareClickListener2 implements View.OnClickListener 
{
	private CommodityDetailUpdater owner;
	
	ShareClickListener2(CommodityDetailUpdater o)
	{
		this.owner = o;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getSiteInfo(owner.view));
		intent.putExtra("Title", owner.data.detail.title);
		// With no pictures an empty string is sent, so the ImageURL extra is always present.
		intent.putExtra("ImageURL", (owner.data.detail.pictures.length > 0) ? owner.data.detail.pictures[0] : "");
		CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
	}
}
