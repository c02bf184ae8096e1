/*
 * Posted to the UI thread by ActionRequestTask when a result reports failure; it shows that result
 * through ActionView.showResult and then marks the view done.
 */
package unnamed;

import com.valrador.client2783702.view.ActionView;

final class PostResultRunnable implements Runnable
{
	private PageResult result;
	private ActionRequestTask owner;

	PostResultRunnable(ActionRequestTask owner, PageResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public final void run()
	{
		owner.actionView.showResult(result);
		ActionView.setDone(owner.actionView, true);
	}
}
