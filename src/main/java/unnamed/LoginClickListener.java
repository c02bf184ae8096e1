/*
 * Handles the login button. It trims both fields and does nothing when either is empty. Otherwise
 * it runs LoginRunnable on a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.LoginActivity;

/**
 * 用户登录 监听接口
 * 
 *
 */
final class LoginClickListener implements View.OnClickListener {
    /**
     * Package-visible so that LoginRunnable can reach the login activity through this listener.
     */
    final LoginView loginView;
    private EditText password;
    private EditText username;

    LoginClickListener(LoginView loginView, LoginActivity activity, EditText username, EditText password) {
        this.loginView = loginView;

        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(View v) {
        String username = this.username.getText().toString().trim();
        String password = this.password.getText().toString().trim();

        // Whitespace-only input trims to an empty string and is rejected here without any message.
        if (username == null || password == null || username.equals("")
                || password.equals("")) {
            return;
        }

        new Thread(new LoginRunnable(this, username, password)).start();
    }
}
