package unnamed;

import android.view.View;

/**
 * Opens the list behind the left count of a person's detail page.
 */
final class LeftStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	LeftStatClickListener(PersonDetailUpdater updater, PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.leftStat.action != null) {
			ActionHandler.handle(updater.activity, person.leftStat.action, null);
		}
	}
}
