/*
 * Click handler that passes the first item of its group to ActionView.handleItemClick, with the
 * view's activity and its model's full item list.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ActionView;

public final class ActionClickListener2 implements View.OnClickListener
{
	private ActionView actionView;
	private ActionButtonGroup group;

	public ActionClickListener2(ActionView actionView, ActionButtonGroup group)
	{
		this.actionView = actionView;
		this.group = group;
	}

	public final void onClick(View view)
	{
		// Expects the group to hold at least one item, since get(0) is called without a size
		// check.
		ActionView.handleItemClick(actionView, ActionView.getActivity(actionView), (ActionItem) group.items.get(0), ActionView.getModel(actionView).items);
	}
}
