package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.UserInfoView;

/**
 * The stored account: its user name and password, and logout (or, with no login, login and
 * registration).
 */
public class UserInfoActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}

	public static Handler getHandler(UserInfoActivity activity) {
		return activity.handler;
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
