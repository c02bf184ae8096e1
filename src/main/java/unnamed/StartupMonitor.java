/*
 * Handles the login step of startup before content loads. It shows a loading message and reads the
 * stored login string. It then either initializes the session and releases the shared latch, or
 * posts a registration prompt or an auto-registration runnable. It waits on the latch and loads
 * content only if the user info is non-empty. Any exception clears the loading state and posts an
 * error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class StartupMonitor implements Runnable {

    final main activity;

    public StartupMonitor(main activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            ImageUtils.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.getHandler().post(new LoadingTextUpdater(this));

            SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            main.setLoginPrefs(activity, new LoginPrefs(prefs));

            String login_str = main.getLoginPrefs(activity).getString("loginstr");
            // Set before branching so the static user info holds the saved login string in every
            // branch, including an empty one.
            RequestUrlBuilder.encryptUserInfo = login_str;

            if (!login_str.equals("") && !main.registered) {
                ImageUtils.log("has reg");
                main.registered = true;
                RequestUrlBuilder.encryptUserInfo = login_str;
                main.initSession(activity);
                main.getLatch().countDown();
                ImageUtils.log("ZhuiDebug", "latch.countDown()");
            } else if (login_str.equals("") && activity.getString(R.string.AutoReg).equals("")) {
                ImageUtils.log("no reg,no reg");
                main.getHandler().post(new RegPromptDialog(this));
            } else if (login_str.equals("") && !activity.getString(R.string.AutoReg).equals("")) {
                ImageUtils.log("no reg,auto reg");
                main.getHandler().post(new AutoRegRunnable(this));
            } else {
                ImageUtils.log("has login");
                RequestUrlBuilder.encryptUserInfo = login_str;
                main.initSession(activity);
                main.getLatch().countDown();
                ImageUtils.log("ZhuiDebug", "latch.countDown()");
            }

            ImageUtils.log("ZhuiDebug", "latch.await()");
            main.getLatch().await();
            ImageUtils.log("ZhuiDebug", "username = " + prefs.getString("username", ""));

            // Checked after the wait, so content loads only if the user info is non-empty at that
            // point.
            if (!RequestUrlBuilder.encryptUserInfo.equals("")) {
                main.loadContent(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getHandler().post(new ErrorDialogRunnable(this, e));
            return;
        }

        ImageUtils.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
