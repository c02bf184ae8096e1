package unnamed;

import android.content.Context;

/**
 * Opens an action for one record: the action item gets the record's mode and id, then
 * ActionHandler opens it.
 */
public final class ActionTask {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final int id;

	public ActionTask(Context context, ActionItem item, int mode, int id, Object title, Object param, Object callback) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.id = id;
	}

	public void execute() {
		item.mode = mode;
		item.id = id;
		ActionHandler.handle(context, item, null);
	}
}
