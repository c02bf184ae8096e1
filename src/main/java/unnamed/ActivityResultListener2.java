/*
 * Handles the result of an activity started for one action. When request code 60234 returns for an
 * action of type 261, it empties the content list, redraws it and refetches favorites on a
 * LoadTask thread.
 */
package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.CListView;

public final class ActivityResultListener2 implements ActivityResultListener
{

	private ActionItem action;
	final CListView listView;
	
	public ActivityResultListener2(CListView listView, ActionItem action)
	{
		this.listView = listView;
		this.action = action;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ( requestCode == 60234 && this.action.type == 261 )
		{
			this.listView.getContentAdapter(this.listView).items.clear();
			this.listView.getContentAdapter(this.listView).notifyDataSetChanged();
			(new Thread(new LoadTask(this))).start();
		}
	}
	
}
