/*
 * Polls the content NewCheck endpoint once, sending the stored lastID, and raises a status
 * notification when the server reports new items. The response fills a NotificationInfo whose
 * fields travel as extras to AlarmAlert through a PendingIntent. On success, a lastID other than
 * "0" or empty is saved back to preferences, so the next check sends it. The static
 * CheckAlarmReceiver.pendingCount adds up new counts across runs. Exceptions inside the check are
 * caught and only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.AlarmAlert;
import com.valrador.client2783702.CheckAlarmReceiver;
import com.valrador.client2783702.CheckNewService;

public final class NewContentCheckThread extends Thread 
{
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentCheckThread(CheckAlarmReceiver receiver, Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}
	
	@Override
	public final void run() 
	{
		try 
		{
			ImageUtils.log("CheckNewService","Checking new content...");
			
			SharedPreferences prefs = context.getSharedPreferences("com.valrador.client2783702_preferences", Context.MODE_PRIVATE);
			boolean vibrate = prefs.getBoolean("vibrate", false);
			// Defaults to "0" when no earlier check has stored an ID.
			String lastID = prefs.getString("lastID", "0");
			
			NotificationInfo notifyInfo;
			NewCheckResponse result;
			
			String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/content/NewCheck." + RequestUrlBuilder.responseFormat + "?ZID=" + 0 + "&LastID=" + lastID + RequestUrlBuilder.buildQueryString(context);
			String bytes = HttpClient.request(context, url, 0, false, true);
			result = new NewCheckResponse(bytes);
			notifyInfo = new NotificationInfo();
			notifyInfo.newContent = result.content;
			// An empty lastId leaves newLastId unset; any other value must parse as a long, or the
			// whole check ends in the catch below.
			if (!(result.lastId.equals("")))
				notifyInfo.newLastId = Long.parseLong(result.lastId);
			notifyInfo.newContent = result.content;
			notifyInfo.zhuiType = result.zhuiType;
			notifyInfo.zhuiId = result.zhuiId;
			
			ImageUtils.log("CheckNewService","OK,LastID:" + result.lastId + ",newCount:" + result.newCount);
			
			if (result.result.success) {
				// Both "0" and "" mean there is no newer ID, so the stored value is kept.
				if (!(result.lastId.equals("0")) && !(result.lastId.equals("")))
				{
					// 如果有新数据，更新LastID
					lastID = result.lastId;
					SharedPreferences.Editor ed = prefs.edit();
					ed.putString("lastID", lastID);
					ed.commit();
				}
				int newCount = result.newCount;
	
				ImageUtils.log("CheckNewService","OK,LastID:" + lastID + ",newCount:" + newCount);
				
				if (newCount != 0)
				{
				    // A static counter that keeps adding up across runs; this thread only ever
				    // adds to it.
				    CheckAlarmReceiver.pendingCount += newCount;
				    
				    String ns = context.getString(R.string.app_name);
				    long when = System.currentTimeMillis();
				    
				    String title = context.getString(R.string.new_) +
				    				context.getString(R.string.app_name) +
				    				context.getString(R.string.message);
				    
				    String contentTitle = result.content;
				    
				    Intent i = new Intent(context, AlarmAlert.class);
				    Bundle bundle = new Bundle();
				    bundle.putInt("SCID", notifyInfo.scId);
				    bundle.putInt("SoftID", notifyInfo.softId);
				    bundle.putLong("NewLastID", notifyInfo.newLastId);
				    bundle.putString("NewContent", notifyInfo.newContent);
				    bundle.putInt("ZhuiType", notifyInfo.zhuiType);
				    bundle.putInt("ZhuiID", notifyInfo.zhuiId);
				    i.putExtras(bundle);
				    // Started from outside an activity; the newest notice's extras replace the last ones.
				    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
			                i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				    
				    Notification notification = CheckNewService.newNotificationBuilder(context, vibrate)
				            .setSmallIcon(R.drawable.icon32x32).setTicker(ns).setWhen(when)
				            .setContentTitle(title).setContentText(contentTitle)
				            .setContentIntent(contentIntent).build();
				    
				    
				    // Sound is always added and vibration only when the vibrate preference is on;
				    // auto-cancel removes the notification once it is tapped.
				    notification.defaults |= Notification.DEFAULT_SOUND;
				    if (vibrate)
				    	notification.defaults |= Notification.DEFAULT_VIBRATE;
				    notification.flags |= Notification.FLAG_AUTO_CANCEL;
				   
				    
				    ImageUtils.log("CheckNewService","Ready notify:" + newCount);
	
				    // A fixed ID of 1 means each new notification replaces the previous one
				    // instead of stacking.
				    receiver.notificationManager.notify(1, notification);
				}
			}
		} 
		catch (Exception ex) 
		{
			// A failure before the preference commit leaves the stored lastID unchanged, so the
			// next run sends the same ID again.
			ImageUtils.log("CheckNewService","error2:" + ex.getMessage());
		}
	}
}
