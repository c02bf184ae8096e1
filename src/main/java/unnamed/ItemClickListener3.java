/*
 * Click handler for a model button built by ActionViewLoadTask. It passes its action item and the
 * model's item list to ActionView.handleItemClick, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ActionView;

import java.util.ArrayList;

final class ItemClickListener3 implements View.OnClickListener{
	private ActionViewLoadTask owner;
	private ActionItem item;
	private ArrayList items;

	ItemClickListener3(ActionViewLoadTask owner, ActionItem item, ArrayList items)
	{
		this.owner = owner;
		this.item = item;
		this.items = items;
	}

	public final void onClick(View view)
	{
		ActionView.handleItemClick(owner.actionView, view.getContext(), item, items);
	}
}
