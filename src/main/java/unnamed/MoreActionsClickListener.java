package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * An article row's ">>" button: a dialog of the entry's actions; a choice runs it.
 */
final class MoreActionsClickListener implements View.OnClickListener {
	private ItemListAdapter2 adapter;
	private ArticleItem item;

	MoreActionsClickListener(ItemListAdapter2 adapter, ArticleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CharSequence[] names = new CharSequence[item.actions.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((ActionItem) item.actions.get(i)).title;
		}
		new AlertDialog.Builder(adapter.activity).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ActionHandler.handle(adapter.activity, (ActionItem) item.actions.get(which), null);
			}
		}).show();
	}
}
