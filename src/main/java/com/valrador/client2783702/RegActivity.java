package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.RegFormView;

/**
 * Registration of a new user. A successful registration stores the new login and finishes with
 * RESULT_OK.
 */
public class RegActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
