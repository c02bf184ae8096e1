package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

/**
 * Opens a message form to a user (type 240, actionParam "&toUID=N"), in the given display mode
 * (requestCode is not used), once the caller's work on the UI thread is done.
 */
public final class ReplyRequestTask extends AsyncTask<Void, Void, Void> {
	private final Context context;
	private final ActionItem item;
	private final String mode;
	private final ItemOptions options;
	private final Bundle extras;

	public ReplyRequestTask(Context context, ActionItem item, int requestCode, String mode, ItemOptions options, Bundle extras) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.options = options;
		this.extras = extras;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		ActionHandler.handleActionWithMode(context, item, mode == null ? "" : mode, options, extras);
	}
}
