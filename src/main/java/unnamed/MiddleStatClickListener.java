package unnamed;

import android.view.View;

/**
 * Opens the list behind the middle count of a person's detail page.
 */
final class MiddleStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	MiddleStatClickListener(PersonDetailUpdater updater, PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.middleStat.action != null) {
			ActionHandler.handle(updater.activity, person.middleStat.action, null);
		}
	}
}
