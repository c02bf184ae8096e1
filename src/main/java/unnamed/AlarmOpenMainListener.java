/*
 * Dialog button handler that opens the main activity in a new task, hands it the alarm's
 * notification fields as bundle extras, and then closes the alarm alert. Closing the alert
 * afterwards means it does not stay behind the screen it opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.valrador.client2783702.AlarmAlert;
import com.valrador.client2783702.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alarmAlert;
	private NotificationInfo alarmInfo;
	
	public AlarmOpenMainListener(AlarmAlert alarmAlert, NotificationInfo alarmInfo)
	{
		this.alarmAlert = alarmAlert;
		this.alarmInfo = alarmInfo;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(alarmAlert, main.class);
		// FLAG_ACTIVITY_NEW_TASK lets the main screen start as a task of its own from the alert
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// Extras are matched only by these exact key strings, so the receiving side must spell
		// each key the same way.
		bundle.putInt("SCID", alarmInfo.scId);
		bundle.putInt("SoftID", alarmInfo.softId);
		bundle.putLong("NewLastID", alarmInfo.newLastId);
		bundle.putString("NewContent", alarmInfo.newContent);
		bundle.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle.putInt("ZhuiID", alarmInfo.zhuiId);
		intent.putExtras(bundle);
		alarmAlert.startActivity(intent);
		alarmAlert.finish();
	}
}
