/*
 * Background request that asks the server to send a code to the typed phone number. It builds the
 * URL from the API base, response format, URL-encoded phone and common query parameters, then
 * parses the JSON answer into ActionDialogInfo. It reports back only through the login view's
 * handler, since it runs off the UI thread.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopLoginView;

import android.widget.Toast;

import java.net.URLEncoder;

final class SendCodeTask implements Runnable {
	SendCodeTask(SendCodeClickListener clickListener) {
		this.listener = clickListener;
	}
	
	@Override
	public void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.listener.phoneInput);
			String phone = WeShopLoginView.getPhoneInput(this.listener.phoneInput).getText().toString();
			// URL-encoding the phone as UTF-8 keeps characters such as spaces or plus signs from
			// breaking the query string.
			String url = RequestUrlBuilder.resolveApiUrl(activity, "")
					+ "/weshop/login/WsUserLoginSendPhoneCode." + RequestUrlBuilder.responseFormat
					+ "?phone=" + URLEncoder.encode(phone, "UTF-8")
					+ RequestUrlBuilder.buildQueryString(activity);
			String builder = HttpClient.request(activity, url, 0, true, false);
			ActionDialogInfo info = ActionDialogInfo.of(new org.json.JSONObject(builder));
			// Only a failed status posts a message to the UI; success is silent and exceptions show
			// a short notice.
			if (!info.success) {
				WeShopLoginView.getHandler(this.listener.phoneInput).post(new SendCodeDoneTask(this, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The activity is copied into a final local so the anonymous runnable can use it.
			final BaseActivity failedActivity = WeShopLoginView.getActivity(this.listener.phoneInput);
			// Toasts must be shown from the UI thread, so the failure notice is posted to the
			// handler instead of shown here.
			WeShopLoginView.getHandler(this.listener.phoneInput).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(failedActivity, failedActivity.getString(R.string.errorstring6), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	final SendCodeClickListener listener;
}
