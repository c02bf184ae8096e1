/*
 * Builds the login screen by inflating the login layout into this RelativeLayout. It connects the
 * login button to a LoginClickListener that holds both input fields, and sets the activity's title
 * bar to the user-login string. The activity field is package-visible so that the listener and
 * LoginRunnable can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.LoginActivity;

/**
 * 用户登录 View
 * 
 *
 */
public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity loginActivity, Context context) {
        super(context);

        this.activity = loginActivity;
        inflate(context, R.layout.login, this);

        EditText username = (EditText) findViewById(R.id.username);
        EditText password = (EditText) findViewById(R.id.password);
        TextView btnLogin = (TextView) findViewById(R.id.login);

        btnLogin.setOnClickListener(new LoginClickListener(this,
                this.activity, username, password));

        this.activity.setTitleBar(getResources().getString(R.string.userlogin), null);
    }
}
