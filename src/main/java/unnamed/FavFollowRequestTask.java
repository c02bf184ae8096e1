/*
 * Runs off the UI thread: builds the WsUserFollow request from the row's first action, where type
 * 263 sends Follow=1 and any other type Follow=0, then posts the outcome to the activity's handler
 * so the row's button or a message updates on the UI thread.
 */
package unnamed;

import org.json.JSONObject;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

/**
 * Sends a follow (first action 263) or unfollow (264) of a listed user with the action's
 * parameters; on success the row switches its button, else the message shows.
 */
final class FavFollowRequestTask implements Runnable {
	final FollowClickListener listener;

	FavFollowRequestTask(FollowClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// FollowClickListener starts this only when the entry has at least one action, so index 0
		// exists.
		final ActionItem action = (ActionItem) listener.item.actions.get(0);
		try {
			String url = RequestUrlBuilder.resolveApiUrl(listener.adapter.activity, "") + "/weshop/user/WsUserFollow."
					+ RequestUrlBuilder.responseFormat + "?Follow=" + (action.type == 263 ? 1 : 0) + "&" + action.actionParam
					+ RequestUrlBuilder.buildQueryString(listener.adapter.activity);
			final ActionDialogInfo status = ActionDialogInfo.of(new JSONObject(HttpClient.request(listener.adapter.activity, url, 0, true, false)));
			if (status.success) {
				listener.adapter.activity.handler.post(action.type == 263 ? (Runnable) new FollowSuccessTask(this) : new UnfollowSuccessTask(this));
			} else {
				listener.adapter.activity.handler.post(new Runnable() {
					public void run() {
						ActionHandler.showError(listener.adapter.activity, status.message, status);
					}
				});
			}
		} catch (Exception e) {
			// Network or parse failures, including an unreadable reply, end in the generic error
			// toast instead of the server's message.
			e.printStackTrace();
			listener.adapter.activity.handler.post(new Runnable() {
				public void run() {
					Toast.makeText(listener.adapter.activity, listener.adapter.activity.getString(R.string.errorstring6), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
