/*
 * Selecting a label stores its action as the list view's selected action, then starts loading with
 * the adapter's activity, so the action is in place before loading begins.
 */
package unnamed;

import android.view.View;

final class LabelClickListener implements View.OnClickListener
{

	private ActionItem action;
	private LabelAdapter adapter;
	
	LabelClickListener(LabelAdapter adapter, ActionItem action)
	{
		this.adapter = adapter;
		this.action = action;
	}
	
	public final void onClick(View v)
	{
		this.adapter.listView.setSelectedAction(this.adapter.listView, action);
		this.adapter.listView.startLoading(this.adapter.listView, this.adapter.activity);
	}
}
