/*
 * Runs on a background thread and calls the WsUserLogout endpoint with the shared query string. It
 * posts the outcome to the activity's handler: LogoutSuccessRunnable when the parsed status
 * reports success, LogoutFailNotifier otherwise.
 */
package unnamed;

import com.valrador.client2783702.OptionListActivity;

final class LogoutRequestTask implements Runnable
{
	final LogoutConfirmListener parent;

	LogoutRequestTask(LogoutConfirmListener logoutConfirmListener)
	{
		this.parent = logoutConfirmListener;
	}

	public final void run()
	{
		try
		{
			OptionListActivity activity = this.parent.parent.adapter.owner;
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/login/WsUserLogout." + RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(activity);
			String responseElement = HttpClient.request(activity, url, 0, true, false);
			// A response that is not valid JSON throws here and takes the catch path, so parse
			// errors and network errors reach the same failure notifier as a refused logout.
			ActionDialogInfo statusInfo = ActionDialogInfo.of(new org.json.JSONObject(responseElement));
			if (statusInfo.success)
			{
				this.parent.parent.adapter.owner.handler.post(new LogoutSuccessRunnable(this));
				return;
			}
			this.parent.parent.adapter.owner.handler.post(new LogoutFailNotifier(this));
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.parent.parent.adapter.owner.handler.post(new LogoutFailNotifier(this));
		}
	}
}
