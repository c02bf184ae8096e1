package unnamed;

import android.view.View;

/**
 * Closes the menu bar, then opens the entry's action item.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;
	private ActionItem item;

	MenuItemClickListener(MenuBarAdapter2 adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		ActionHandler.handle(adapter.activity, item, null);
	}
}
