/*
 * Shows a short toast on the detail view's activity for an exception caught while adding to the
 * cart. AddToCartRunnable posts it to the UI handler after its request throws.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;

import android.widget.Toast;

final class AddToCartErrorRunnable implements Runnable
{
	private AddToCartRunnable task;
	private Exception error;
	
	AddToCartErrorRunnable(AddToCartRunnable task, Exception error)
	{
		super();
		this.task = task;
		this.error = error;
	}

	@Override public final void run()
	{
		// Falls back to toString when the exception has no message, so the toast always gets a
		// non-null text.
		Toast.makeText(getActivity(this.task.expandButtonListener.detailView), this.error.getMessage() != null ? this.error.getMessage() : this.error.toString(), Toast.LENGTH_SHORT).show();
	}
}
