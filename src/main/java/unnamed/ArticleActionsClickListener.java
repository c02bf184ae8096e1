/*
 * Opens a picker of an article's action titles and passes the action chosen by index to
 * ActionHandler, with a null third argument.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.valrador.client2783702.BaseActivity;

/**
 * A full list article row's ">>" button: a dialog of the article's actions; a choice runs it.
 */
class ArticleActionsClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ArticleItem item;

	ArticleActionsClickListener(ArticleListAdapter adapter, ArticleItem item) {
		this(adapter.activity, item);
	}

	ArticleActionsClickListener(BaseActivity activity, ArticleItem item) {
		this.activity = activity;
		this.item = item;
	}

	public final void onClick(View v) {
		// No action is filtered out, so names and item.actions share indices; an empty action list
		// gives an empty dialog.
		CharSequence[] names = new CharSequence[item.actions.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((ActionItem) item.actions.get(i)).title;
		}
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The list is read again when the choice is made, so a change to it while the
				// dialog is open could pick a different action.
				ActionHandler.handle(activity, (ActionItem) item.actions.get(which), null);
			}
		}).show();
	}
}
