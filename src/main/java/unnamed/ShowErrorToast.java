/*
 * Runnable that InnerWebViewClient posts on a load error. It shows a toast on the web view's
 * context that joins the wrong string and the error description.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

	final class ShowErrorToast implements Runnable {
		private InnerWebViewClient client;
		private String message;

				ShowErrorToast(InnerWebViewClient client, String message) {
					this.client = client;
					this.message = message;
				}
				
				@Override
				@TargetApi(Build.VERSION_CODES.FROYO)
				public final void run() {
					Toast.makeText(client.webView.context,
						client.webView.context.getString(R.string.wrong) + ": " + message,
						1).show();
					
				}
	}
