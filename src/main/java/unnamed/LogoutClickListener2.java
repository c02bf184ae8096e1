/*
 * Click listener for the logout text in UserInfoView, choosing a dialog from the login string read
 * when the view was built. A non-empty string asks the user to confirm logout. An empty one offers
 * login, registration or automatic registration.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.UserInfoActivity;

final class LogoutClickListener2 implements View.OnClickListener {

    final UserInfoView view;
    private String loginStr;

    /**
     * The activity argument is not stored; every dialog uses view.activity instead. loginStr is
     * fixed at construction, so a later login does not change which dialog appears.
     */
    LogoutClickListener2(UserInfoView userinfoview,
                         UserInfoActivity userinfoactivity, String loginStr) {
        this.view = userinfoview;
        this.loginStr = loginStr;
    }

    @Override
    public final void onClick(View v) {
        //登出时，提示：确定要登出吗？确定后调用登出方法。
        if (!loginStr.equals("")) {
            new AlertDialog.Builder(view.activity)
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.warnstring8)
                    .setPositiveButton(R.string.ensure,
                            new LogoutConfirmListener2(this))
                    .setNegativeButton(R.string.cancel,
                            new LogoutCancelListener(this)).show();
        } else {
            //未登录时，提示登录或注册
            new AlertDialog.Builder(view.activity)
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(view.activity.getString(R.string.FirstStr))
                    .setPositiveButton(R.string.login,
                            new OpenLoginListener(this)).setNeutralButton(
                    R.string.unautoreg, new OpenRegListener(this))
                    .setNegativeButton(R.string.autoreg,
                            new AutoRegListener(this)).show();
        }
    }


}
