package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangeUsernameView;

/**
 * Changes the logged-in user's name (password and new name).
 */
public class ChangeUsernameActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
