/*
 * Shows a new-content notice as a dialog whose content and identifiers come from the launching
 * intent's extras, copied into a NotificationInfo that the "View" button's listener receives.
 * Showing it also sets CheckAlarmReceiver's pending count to zero. Cancelling the dialog finishes
 * the activity, and onDestroy dismisses a dialog still showing.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.shemi.xiaoqingren.zch.R;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;
import unnamed.NotificationInfo;

/**
 * Opened from a new-content notice: shows it as a dialog. "View" opens main with the notice's
 * identifiers (AlarmOpenMainListener); "Close" only closes (AlarmDismissListener).
 */
public class AlarmAlert extends Activity {

	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The notice is being looked at: nothing is pending any more.
		CheckAlarmReceiver.pendingCount = 0;

		Bundle extras = getIntent().getExtras();
		// Without extras an empty Bundle is used, so every number reads 0 and the content reads
		// "", and the dialog still shows.
		if (extras == null) {
			extras = new Bundle();
		}
		NotificationInfo info = new NotificationInfo();
		info.scId = extras.getInt("SCID");
		info.softId = extras.getInt("SoftID");
		info.newLastId = extras.getLong("NewLastID");
		info.newContent = extras.getString("NewContent", "");
		info.zhuiType = extras.getInt("ZhuiType");
		info.zhuiId = extras.getInt("ZhuiID");

		String title = getString(R.string.new_) + getString(R.string.app_name)
				+ getString(R.string.message);
		dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(title)
				.setMessage(info.newContent)
				.setPositiveButton(R.string.view, new AlarmOpenMainListener(this, info))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						// A cancel, such as the back key, closes the activity too, so no empty
						// screen stays behind the dialog.
						finish();
					}
				})
				.create();
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity's window goes, so it does not outlive it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
