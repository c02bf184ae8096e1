/*
 * Logs the user in off the UI thread. It sends the username in the query and the password in the
 * POST body to the passport UserLogin endpoint, then parses the reply into a UserNameEditResponse.
 * On success it keeps the returned login string in RequestUrlBuilder.encryptUserInfo and in the
 * "login" preferences with the username and an empty password. It then finishes the activity with
 * RESULT_OK. Failure replies and exceptions are posted to the activity's handler as
 * LoginFailureNotifier or LoginErrorNotifier, so they run on that handler's thread rather than
 * this worker thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrador.client2783702.LoginActivity;

import java.net.URLEncoder;

/**
 * 用户登录接口
 * 
 *
 */
final class LoginRunnable implements Runnable {
    final LoginClickListener clickListener;
    private String password;
    private String username;

    LoginRunnable(LoginClickListener loginClickListener, String username,
            String password) {
        this.clickListener = loginClickListener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity loginActivity = this.clickListener.loginView.activity;
            String apiUrl = RequestUrlBuilder.resolveApiUrl(loginActivity, "");

            // The endpoint extension comes from RequestUrlBuilder.responseFormat. The shared query
            // string from buildQueryString is appended after the u parameter.
            String response = HttpClient.post(
                    loginActivity,
                    apiUrl
                            + "/passport/UserLogin."
                            + RequestUrlBuilder.responseFormat
                            + "?u="
                            + URLEncoder.encode(this.username)
                            + RequestUrlBuilder.buildQueryString(loginActivity),
                    "p=" + URLEncoder.encode(this.password),
                    0, false, true);

            final UserNameEditResponse userNameEditResponse = new UserNameEditResponse(
                    response);

            // The success flag from the parsed reply decides between saving the session and
            // reporting the failure to the user.
            if (userNameEditResponse.result.success) {
                RequestUrlBuilder.encryptUserInfo = userNameEditResponse.loginString;
                SharedPreferences.Editor editor = this.clickListener.loginView.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", userNameEditResponse.loginString);
                editor.putString("username", this.username);
                editor.putString("password", "");
                editor.commit(); // 不保存密码
                // setResult comes before finish so that the calling activity receives RESULT_OK
                // when the login screen closes.
                this.clickListener.loginView.activity.setResult(Activity.RESULT_OK);
                this.clickListener.loginView.activity.finish();
            } else { // 登录失败
                LoginActivity.getHandler(
                        this.clickListener.loginView.activity).post(
                        new LoginFailureNotifier(this, userNameEditResponse));
            }
        } catch (Exception e) {
            // Any exception, whether from the request or from parsing, is passed to the handler
            // instead of ending the worker thread unreported.
            LoginActivity.getHandler(
                    this.clickListener.loginView.activity).post(
                    new LoginErrorNotifier(this, e));
        }
    }
}
