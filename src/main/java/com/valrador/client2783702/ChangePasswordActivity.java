package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordView;

/**
 * Changes the logged-in user's password (old and new password).
 */
public class ChangePasswordActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
