/*
 * Applies a successful cart add on the UI thread. It toasts the add-success string, makes the cart
 * count text visible with the new count, stores that count in MyApplication.cartCount and
 * dismisses the sku picker.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getCartCountText;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSkuPicker;

import android.view.View;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;

final class AddToCartSuccessRunnable implements Runnable
{
	private AddToCartRunnable task;
	private CartAddResponse result;
	
	AddToCartSuccessRunnable(AddToCartRunnable task, CartAddResponse result)
	{
		super();
		this.task = task;
		this.result = result;
	}

	@Override public final void run()
	{
		Toast.makeText(getActivity(this.task.expandButtonListener.detailView), getActivity(this.task.expandButtonListener.detailView).getResources().getString(R.string.addsuccess), Toast.LENGTH_SHORT).show();
		getCartCountText(this.task.expandButtonListener.detailView).setVisibility(View.VISIBLE);
		getCartCountText(this.task.expandButtonListener.detailView).setText("" + this.result.cartCount);
		// Keeps the count in the application-wide static field, so it outlives this view.
		MyApplication.cartCount = this.result.cartCount;
		getSkuPicker(this.task.expandButtonListener.detailView).dismiss();
	}
}
