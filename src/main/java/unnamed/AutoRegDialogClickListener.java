package unnamed;

import android.content.DialogInterface;

/**
 * "Auto register" on the first-start prompt: registers this install; the task stores the new
 * login and releases the start-up latch.
 */
final class AutoRegDialogClickListener implements DialogInterface.OnClickListener {
	private RegPromptDialog owner;

	AutoRegDialogClickListener(RegPromptDialog regPromptDialog) {
		owner = regPromptDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(owner.startup.activity).execute();
	}
}
