/*
 * Tap handler for the expand row. It marks the next load as appending rather than refreshing,
 * hides the row's title and summary, prepares loading and starts the list view's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ExpandClickListener implements View.OnClickListener
{

	private ItemListAdapter2 adapter;
	
	ExpandClickListener(ItemListAdapter2 adapter)
	{
		this.adapter = adapter;
	}
	
	public final void onClick(View v)
	{
		this.adapter.listView.setRefresh(this.adapter.listView, false);
		View title = v.findViewById(R.id.title);
		title.setVisibility(View.GONE);
		View summary = v.findViewById(R.id.summary);
		summary.setVisibility(View.GONE);
		
		this.adapter.listView.prepareLoading(this.adapter.listView);
		(new Thread(this.adapter.listView.getLoadTask(this.adapter.listView))).start();
	}
	
}
