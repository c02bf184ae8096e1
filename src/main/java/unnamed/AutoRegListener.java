/*
 * Does the registration on a worker thread and reports the outcome with a toast: the server's
 * message, or a fixed error string if anything throws.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.UserInfoActivity;

/**
 * "Auto register" on the user info screen when no one is logged in: registers a new user, stores
 * its login like the start-up registration does, and closes the screen.
 */
final class AutoRegListener implements DialogInterface.OnClickListener {
	private LogoutClickListener2 owner;

	AutoRegListener(LogoutClickListener2 logoutClickListener2) {
		this.owner = logoutClickListener2;
	}

	public final void onClick(DialogInterface dialog, int which) {
		final UserInfoActivity activity = owner.view.activity;
		// The request runs on a new thread because Android does not allow network calls on the
		// main thread.
		new Thread(new Runnable() {
			public void run() {
				String message;
				try {
					// The address is the register path with the response format extension, the
					// DevName resource, then whatever buildQueryString appends for this activity.
					String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/passport/UserRegAuto." + RequestUrlBuilder.responseFormat + "?DevName=" + activity.getString(R.string.DevName) + RequestUrlBuilder.buildQueryString(activity);
					RegisterResult result = new RegisterResult(HttpClient.request(activity, url, 0, false, true));
					message = result.status.message;
					if (result.status.success) {
						RequestUrlBuilder.encryptUserInfo = result.loginString;
						SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
						editor.putString("loginstr", result.loginString);
						editor.putString("username", result.username);
						editor.putString("password", result.password);
						// commit writes synchronously, which does not block the UI here because
						// this runs on the worker thread.
						editor.commit();
						activity.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, a parse error included, replaces the server's message with this
					// string.
					message = activity.getString(R.string.errorstring6);
				}
				// A final copy is needed because message is assigned in two branches, and the
				// inner Runnable can only capture a final local.
				final String shown = message;
				// The toast is posted to the screen's handler rather than shown from the worker
				// thread.
				UserInfoActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}
}
