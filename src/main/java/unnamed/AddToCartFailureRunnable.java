/*
 * Shows a short toast with the server's status message for a cart-add response whose status is not
 * successful. AddToCartRunnable posts it to the UI handler.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;

import android.widget.Toast;

final class AddToCartFailureRunnable implements Runnable
{
	private AddToCartRunnable task;
	private CartAddResponse result;
	
	AddToCartFailureRunnable(AddToCartRunnable task, CartAddResponse result)
	{
		super();
		this.task = task;
		this.result = result;
	}

	@Override public final void run()
	{
		Toast.makeText(getActivity(this.task.expandButtonListener.detailView), this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}
