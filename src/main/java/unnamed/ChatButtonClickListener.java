package unnamed;

import android.view.View;

/**
 * Opens the chat with the person of a detail page (the chat button's action).
 */
final class ChatButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdater updater;
	private ButtonInfo button;

	ChatButtonClickListener(PersonDetailUpdater updater, ButtonInfo button) {
		this.updater = updater;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(updater.activity, button.action, null);
	}
}
