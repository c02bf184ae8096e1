/*
 * Opens the main activity from the list view's activity. CLEAR_TOP with SINGLE_TOP brings an
 * existing main instance forward and closes the activities above it, instead of stacking a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.main;
import com.valrador.client2783702.view.CListView;

public final class HomeClickListener implements View.OnClickListener
{
	private CListView listView;
	
	public HomeClickListener(CListView listView)
	{
		this.listView = listView;
	}
	
	public final void onClick(View v)
	{
		Intent intent = new Intent(this.listView.getActivity(this.listView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.listView.getActivity(this.listView).startActivity(intent);
	}
}
