/*
 * Builds the user-info screen: it inflates cuser into itself, sets the title, and shows the
 * username and password saved in the login preferences. When no login string is saved, the logout
 * text shows the register label instead. Its LogoutClickListener2 receives that string to choose
 * between the logout dialog and the login-or-register dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.cuser, this);
        activity.setTitleBar(getResources().getString(R.string.userinfo), null);
        SharedPreferences mySharedPreferences = activity.getSharedPreferences("login",
                0);
        String username = mySharedPreferences.getString("username", "");
        String paw = mySharedPreferences.getString("password", "");
        ((TextView) findViewById(R.id.cusertxt)).setText(activity.getString(R.string.currentuser) + "\uff1a" + username);
        TextView passwordText = (TextView) findViewById(R.id.cpswtxt);
        // An empty saved password is replaced by the messagestring7 text, so the password line
        // never ends in a blank value.
        if ("".equals(paw))
            paw = activity.getString(R.string.messagestring7);
        passwordText.setText(activity.getString(R.string.currentpassword) + "\uff1a" + paw);
        TextView logout = (TextView) findViewById(R.id.userlogout);
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String loginString = prefs.getString("loginstr", "");
        if (loginString.equals(""))
            logout.setText(getResources().getString(R.string.reg));
        logout.setOnClickListener(new LogoutClickListener2(this, activity, loginString));
    }



}
