/*
 * Stand-in for the push service of the vendor's push SDK (cn.zhui.push), which no package registry
 * serves. It only runs: a started service that stays until it is stopped, and delivers no pushes.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
