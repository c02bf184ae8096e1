package unnamed;

import android.view.View;

/**
 * Opens a list row's action: the one marked selected, or else the first; with several actions the
 * item goes along as options.
 */
final class ListItemClickListener implements View.OnClickListener {
	private ListAdapter2 adapter;
	private ModuleItem item;

	ListItemClickListener(ListAdapter2 adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		new OpenItemClickListener(adapter.layout, item).onClick(view);
	}
}
