package com.valrador.client2783702.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.shemi.xiaoqingren.zch.R;

import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DismissOnBackKeyListener;

/**
 * A message shown as a dialog over whatever screen is open (a notice that may arrive while the app
 * is in the background). Extras: "Title" and "Message"; "ResultMode" with "ResultType" (1, 2 and 6
 * finish with that result code, 7 goes back to the start screen, 8 goes back and reloads it); or,
 * outside result mode, "ActionItem", the action that "OK" opens.
 */
public class AlertDialogActivity extends Activity {
	private boolean resultMode;
	private int resultType;
	private ActionItem action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultMode = getIntent().getBooleanExtra("ResultMode", false);
		resultType = getIntent().getIntExtra("ResultType", 0);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String title = getIntent().getStringExtra("Title");
		String message = getIntent().getStringExtra("Message");
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(title == null || title.equals("") ? getString(R.string.prompt) : title)
				.setMessage(message == null ? "" : message)
				.setPositiveButton(R.string.ensure, new AlertDialogClickListener(this))
				.setOnKeyListener(new DismissOnBackKeyListener(this))
				.setCancelable(false).show();
	}

	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.resultMode;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.resultType;
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
