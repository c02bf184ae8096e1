package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

/**
 * A row's button for more than two actions: a dialog of the entry's shown actions, by name; a
 * choice runs it.
 */
class ActionMenuClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private GridEntry entry;

	ActionMenuClickListener(ContentListAdapter adapter, GridEntry entry) {
		this(adapter.activity, entry);
	}

	ActionMenuClickListener(BaseActivity activity, GridEntry entry) {
		this.activity = activity;
		this.entry = entry;
	}

	/** What the dialog shows for an action. */
	CharSequence label(ActionItem action) {
		return action.name;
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
			names[i] = label((ActionItem) shown.get(i));
		}
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ActionHandler.handle(activity, (ActionItem) shown.get(which), null);
			}
		}).show();
	}
}
