package unnamed;

import android.view.View;

/**
 * Opens the list behind the right count of a person's detail page.
 */
final class RightStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private PersonInfo person;

	RightStatClickListener(PersonDetailUpdater updater, PersonInfo person) {
		this.updater = updater;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		if (person.rightStat.action != null) {
			ActionHandler.handle(updater.activity, person.rightStat.action, null);
		}
	}
}
