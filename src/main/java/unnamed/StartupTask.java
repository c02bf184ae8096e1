/*
 * Runs push setup at startup. If the stored token was never sent or differs from main.pushToken,
 * and the PushType string resource is socket, it sends the token to the bind endpoint on the API
 * URL from RequestUrlBuilder and records it in preferences. It then starts the service for the
 * push type unless it is already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.CheckNewService;
import com.valrador.client2783702.main;

public final class StartupTask implements Runnable {
	private Context context;

	public StartupTask(Context context) {
		this.context = context;
	}

	public final void run() {
		try {
			ImageUtils.log("mSPUtil.getBoolean(haveSend) = "
					+ main.getSpUtil().getBoolean("haveSend"));
			ImageUtils.log("mSPUtil.getString(TSID) = "
					+ main.getSpUtil().getString("TSID"));
			ImageUtils.log("TSID = " + main.pushToken);
			String pushType = this.context.getString(R.string.PushType);
			// bind the push token again when it was never sent or has changed
			if ((main.getSpUtil().getBoolean("haveSend") == false)
					|| (!main.getSpUtil().getString("TSID").equals(
							main.pushToken))) {
				// Only the socket type binds here; for http the stored token and sent flag are
				// left unchanged.
				if (pushType.equals("socket")) {
					ImageUtils.log("sendToken");
					Context ctx = this.context;
					String postData = main.pushToken;
					String url = RequestUrlBuilder.resolveApiUrl(
							ctx, "")
							+ "/"
							+ "apns/Bind"
							+ "."
							+ RequestUrlBuilder.responseFormat
							+ "?TOKEN="
							+ postData
							+ RequestUrlBuilder.buildQueryString(ctx);
					new ServerResponse(HttpClient.request(ctx, url, 0, false, true));
					// The token and the sent flag are saved only after the request returns without
					// throwing.
					main.getSpUtil().putString("TSID", main.pushToken);
					main.getSpUtil().putBoolean("haveSend", true);
					ImageUtils.log("saveToken");
				}
			}
			ImageUtils.log("startService");
			// http starts CheckNewService and socket starts the push service class, each only when
			// isServiceRunning does not find it by class name.
			if ((pushType.equals("http"))
					&& (!main.isServiceRunning(this.context,
							"com.valrador.client2783702.CheckNewService"))) {
				this.context.startService(new Intent(this.context,
						CheckNewService.class));
			}
			if ((pushType.equals("socket"))
					&& (!main.isServiceRunning(this.context,
							"cn.zhui.push.TuisongService"))) {
				this.context.startService(new Intent(this.context,
						TuisongService.class));
			}
			ImageUtils.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception clears the stored token and the sent flag, so the next run tries the
			// bind again.
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
}
