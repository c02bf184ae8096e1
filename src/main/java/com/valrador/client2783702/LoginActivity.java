package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.LoginView;

/**
 * Login with user name and password. A successful login stores the login string and finishes
 * with RESULT_OK.
 */
public class LoginActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
