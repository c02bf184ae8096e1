/*
 * Runnable that ShopDetailWebViewClient posts when a page load fails. It shows a toast on the
 * detail view's activity made of the wrong string, a colon and the error description.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAroundDetailView;

	final class ShopDetailErrorToast implements Runnable {
		private ShopDetailWebViewClient client;
		private String message;

				ShopDetailErrorToast(ShopDetailWebViewClient client, String message) {
					this.client = client;
					this.message = message;
				}
				
				@Override
				@TargetApi(Build.VERSION_CODES.FROYO)
				public final void run() {
					Toast.makeText(WeShopAroundDetailView.getActivity(client.detailView),
						WeShopAroundDetailView.getActivity(client.detailView).getString(
							R.string.wrong)
						+ ": " + message, 1)
						.show();
				}
	}
