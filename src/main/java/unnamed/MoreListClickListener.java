package unnamed;

import android.view.View;

/**
 * Opens all posts of the person of a detail page (the list's more action).
 */
final class MoreListClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonListData list;

	MoreListClickListener(PersonDetailUpdater updater, PersonListData list) {
		this.updater = updater;
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(updater.activity, list.moreAction, null);
	}
}
