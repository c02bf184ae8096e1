package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Opens a tapped grid entry: its action marked selected, else its first action. An entry without
 * actions opens nothing.
 */
final class GridImageClickListener implements View.OnClickListener {

	private GridEntry entry;

	GridImageClickListener(BaseAdapter adapter, GridEntry entry) {
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (entry.items == null || entry.items.size() == 0) {
			return;
		}
		ActionItem action = (ActionItem) entry.items.get(0);
		for (int i = 0; i < entry.items.size(); i++) {
			if (((ActionItem) entry.items.get(i)).selected) {
				action = (ActionItem) entry.items.get(i);
				break;
			}
		}
		ActionHandler.handle(v.getContext(), action, null);
	}
}
