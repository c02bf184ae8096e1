package unnamed;

import android.view.View;

/**
 * Opens a grid cell's or list row's action: the one marked selected, or else the first; with
 * several actions the item goes along as options.
 */
final class ModuleItemClickListener implements View.OnClickListener {
	private ModuleListAdapter adapter;
	private ModuleItem item;

	ModuleItemClickListener(ModuleListAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		new OpenItemClickListener(adapter.pageLayout, item).onClick(view);
	}
}
