/*
 * Asks the server in the background whether the current session is logged in. On a successful
 * status it sets MyApplication.isLoggedIn to true and copies the user id, name and token into
 * static fields of MyApplication. Unlike the page load tasks, it shows no loading dialog and opens
 * no view. A null result shows the generic error, while an unsuccessful status shows nothing and
 * leaves the static fields as they were.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;

public final class LoginCheckTask extends AsyncTask {
    private Context context;
    private LoginCheckResult loginInfo;

    public LoginCheckTask(Context ctx) {
        super();
        this.context = ctx;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchLoginInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        LoginCheckResult result = (LoginCheckResult) obj;
        if (result != null) {
            if (result.status.success) {
                MyApplication.isLoggedIn = true;
                // Reads loginInfo, the same object as result, because fetchLoginInfo returns the
                // field.
                MyApplication.loginUserId = this.loginInfo.userId;
                MyApplication.loginUserName = this.loginInfo.userName;
                MyApplication.loginUserToken = this.loginInfo.userToken;
            }
        } else {
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    private LoginCheckResult fetchLoginInfo() {
        try {
            Context context = this.context;
            // The URL carries only the shared query string built by RequestUrlBuilder; no per-call
            // parameters are added.
            String step1 = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/login/WsUserLoginCheck." + RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(context);
            String body = HttpClient.request(context, step1, 0, true, false);
            this.loginInfo = new LoginCheckResult(body);
        } catch (Exception ex) {
            // A thrown request or parse leaves loginInfo null, which onPostExecute turns into the
            // errorstring6 error.
            ex.printStackTrace();
        }
        return this.loginInfo;
    }
}
