package unnamed;

import android.content.Context;

/**
 * Opens a goods item's page by its id (type 200004, "ItemID=…").
 */
public final class ActionHelper {

	public static void open(Context context, int itemId, ItemOptions options) {
		ActionItem item = new ActionItem();
		item.type = 200004;
		item.actionParam = "ItemID=" + itemId;
		ActionHandler.handle(context, item, options);
	}
}
