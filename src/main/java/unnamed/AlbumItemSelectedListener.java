/*
 * Gallery selection listener that updates the album on each selected picture. Touch handling is
 * enabled only for the first picture, and the "n/total" counter is refreshed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	private AlbumLayout layout;
	
	AlbumItemSelectedListener(AlbumLayout layout, AlbumActivity albumActivity)
	{
		this.layout = layout;
	}
	
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// Position is zero-based, so touch stays enabled only while the first picture is selected.
		if (position == 0)
		{
			layout.albumActivity.touchView.setTouchable(true);
		}
		else 
		{
			layout.albumActivity.touchView.setTouchable(false);
		}
		// The counter shows a one-based index: position 2 in a 5-picture list displays "3/5".
		AlbumActivity.getNumberView(layout.albumActivity).setText((position + 1) + "/" + AlbumActivity.getPicList(layout.albumActivity).length);
	}
	
	public final void onNothingSelected(AdapterView parent) 
	{
		
	}
}
