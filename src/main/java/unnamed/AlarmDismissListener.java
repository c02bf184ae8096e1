/*
 * Dialog button handler that closes the alarm alert activity whenever a button is pressed,
 * whichever dialog or button fired it.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener
{
	private AlarmAlert alarmAlert;
	
	public AlarmDismissListener(AlarmAlert alarmAlert)
	{
		this.alarmAlert = alarmAlert;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		alarmAlert.finish();
	}
}
