package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.AccountManageView;

/**
 * Account management: change user name, change password, switch account, user info.
 */
public class ManageAccountActivity extends Activity {
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new AccountManageView(this, this));
	}

	/** Shows title in the title bar. */
	public void setTitleBar(String title, View rightButton) {
		if (title != null) {
			setTitle(title);
		}
	}
}
