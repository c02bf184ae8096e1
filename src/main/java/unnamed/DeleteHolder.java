/*
 * Runs on the worker thread that the delete confirm starts, calls the server's favourite-delete
 * address for the long-pressed entry, and posts the outcome to the activity's handler so the UI
 * thread shows it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Deletes a favourite on the server (off the UI thread); the answer's message shows, and on
 * success the row goes.
 */
final class DeleteHolder implements Runnable {
	final DeleteConfirmClickListener confirmListener;

	DeleteHolder(DeleteConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public final void run() {
		ContentListAdapter adapter = confirmListener.longClickListener.owner;
		try {
			String url = RequestUrlBuilder.resolveApiUrl(adapter.activity, "") + "/weshop/item/WsItemFavDel."
					+ RequestUrlBuilder.responseFormat + "?ItemID=" + confirmListener.longClickListener.entry.id
					+ RequestUrlBuilder.buildQueryString(adapter.activity);
			ActionDialogInfo result = ActionDialogInfo.of(new JSONObject(HttpClient.request(adapter.activity, url, 0, true, false)));
			adapter.activity.handler.post(new ListRefreshRunnable(this, new ListItemRef(result)));
			if (result.success) {
				// Removal is posted only on success, queued behind the message post on the same
				// handler so it runs second.
				adapter.activity.handler.post(new ListItemRemoveTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, whether in the request or the parse, shows a fixed error text in place
			// of the server's message.
			ActionDialogInfo failed = new ActionDialogInfo(null);
			failed.message = adapter.activity.getString(com.shemi.xiaoqingren.zch.R.string.errorstring6);
			adapter.activity.handler.post(new ListRefreshRunnable(this, new ListItemRef(failed)));
		}
	}
}
