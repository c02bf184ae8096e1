package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

/**
 * A full list row's button for more than two actions: a dialog of the entry's shown actions; a
 * choice runs it.
 */
final class WeiboActionsClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private GridEntry entry;

	WeiboActionsClickListener(WeiboListAdapter adapter, GridEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View v) {
		final ArrayList shown = new ArrayList();
		for (int i = 0; i < entry.actions.size(); i++) {
			if (!((ActionItem) entry.actions.get(i)).hidden) {
				shown.add(entry.actions.get(i));
			}
		}
		CharSequence[] names = new CharSequence[shown.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((ActionItem) shown.get(i)).title;
		}
		new AlertDialog.Builder(adapter.activity).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ActionHandler.handle(adapter.activity, (ActionItem) shown.get(which), null);
			}
		}).show();
	}
}
