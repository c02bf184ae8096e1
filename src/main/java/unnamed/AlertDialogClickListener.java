package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.component.AlertDialogActivity;
import com.valrador.client2783702.main;

/**
 * 判断点击操作
 */
public final class AlertDialogClickListener implements android.content.DialogInterface.OnClickListener {

	/** 警告对话框活动句柄 */
	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity alertActity) {
		activity = alertActity;
	}

	/**
	 * 对话框点击事件
	 */
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Types 1, 2 and 6 finish with that result code. Other unlisted types finish with no
		// result set.
		if (AlertDialogActivity.isResultMode(activity)) {
			switch (AlertDialogActivity.getResultType(activity)) {
				case 1:
					activity.setResult(1);
					break;
				case 2:
					activity.setResult(2);
					break;
				case 6:
					activity.setResult(6);
					break;
				case 7:
					// Types 7 and 8 open main with CLEAR_TOP and SINGLE_TOP and leave this
					// activity open. Type 8 also sets RELOAD.
					Intent upgradeIntent = new Intent(activity,main.class);
					upgradeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					upgradeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(upgradeIntent);
					return;
				case 8:
					Intent updateIntent=new Intent(activity, main.class);
					updateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					updateIntent.putExtra("RELOAD", true);
	    			activity.startActivity(updateIntent);
					return;
			}
			activity.finish();
		} else if (AlertDialogActivity.getAction(activity) != null) {
			// Outside result mode, the action runs and this activity is not finished.
			ActionHandler.handle(activity,AlertDialogActivity.getAction(activity), null);
		}
	}
}
