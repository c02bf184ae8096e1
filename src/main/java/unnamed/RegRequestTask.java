/*
 * Background registration request started by RegSubmitListener. It builds the UserReg URL from the
 * encoded username, the shared query string and the optional phone and email, then posts the
 * encoded password as the body. On success it stores the returned login string in both
 * RequestUrlBuilder and the "login" preferences, then finishes the activity. Any exception is
 * logged and reported with a toast run on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	private RegSubmitListener form;
	private String username;
	private String password;
	private String phone;
	private String email;

	  RegRequestTask(RegSubmitListener listener, String username, String password, String phone, String email) {
		this.form = listener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	  public final void run() {
		try {
			RegActivity activity = this.form.form.activity;
			String name = this.username;
			String pass = this.password;
			String phoneNumber = this.phone;
			String mail = this.email;
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/passport/UserReg." +
					RequestUrlBuilder.responseFormat + "?UserName=" + URLEncoder.encode(name) +
					RequestUrlBuilder.buildQueryString(activity);
			// Phone and email are appended only when they are non-empty, so blank fields are not
			// sent.
			if ((phoneNumber != null) && (!phoneNumber.equals(""))) {
				url = url + "&UserPhone=" + URLEncoder.encode(phoneNumber);
			}
			if ((mail != null) && (!mail.equals(""))) {
				url = url + "&UserEmail=" + URLEncoder.encode(mail);
			}
			String  responseElement = HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(pass), 0, false, true);
			UserNameEditResponse response = new UserNameEditResponse(responseElement);
			// When the response reports failure, no message is shown and the form stays open.
			if (response.result.success) {
				RequestUrlBuilder.encryptUserInfo = response.loginString;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", this.username);
				// The password is saved as an empty string; only the login string and username are
				// kept.
				editor.putString("password", "");
				editor.commit();
				// -1 is Activity.RESULT_OK.
				activity.setResult(-1);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			final RegActivity failedActivity = this.form.form.activity;
			failedActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(failedActivity, failedActivity.getString(R.string.errorstring6), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
