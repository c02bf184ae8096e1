/*
 * Click handler for the icon loaded by IconLoadTask. It opens the first action item, cancels the
 * main activity's delayed task and hides its overlay, and does nothing when there are no items.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.main;

final class IconClickListener implements android.view.View.OnClickListener
{
	private IconLoadTask task;

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View v)
	{
		if (task.items.size() > 0)
		{
			ActionHandler.handle(task.owner, (ActionItem) task.items.get(0), null);
			main.getHandler().removeCallbacks(main.getDelayedTask(task.owner));
			main.getOverlayView(task.owner).setVisibility(View.GONE);
		}
	}
}
