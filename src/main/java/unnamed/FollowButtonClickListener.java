/*
 * Sends the button's follow or unfollow request on a new thread, then posts back to the UI thread:
 * a success reloads the whole activity, a failure shows the server's message or, on any exception,
 * the generic error.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;

import org.json.JSONObject;

/**
 * Follows or unfollows the person of a detail page: sends the button's request ("Url"), then
 * reloads the page, or shows the failure's message.
 */
final class FollowButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private ButtonInfo button;

	FollowButtonClickListener(PersonDetailUpdater updater, ButtonInfo button) {
		this.updater = updater;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		final BaseActivity activity = updater.activity;
		new Thread(new Runnable() {
			public void run() {
				String message;
				try {
					ActionDialogInfo status = ActionDialogInfo.of(new JSONObject(HttpClient.request(activity,
							button.url + RequestUrlBuilder.buildQueryString(activity), 0, true, false)));
					// A null message marks success; the posted runnable branches on it.
					message = status.success ? null : status.message;
				} catch (Exception e) {
					e.printStackTrace();
					message = activity.getString(com.shemi.xiaoqingren.zch.R.string.errorstring6);
				}
				// Copied into a final local because the inner runnable can only capture
				// effectively final values.
				final String failure = message;
				activity.handler.post(new Runnable() {
					public void run() {
						if (failure == null) {
							activity.load();
						} else {
							ActionHandler.showError(activity, failure, null);
						}
					}
				});
			}
		}).start();
	}
}
