/*
 * Runs on the login view's handler after a code request reports failure, and shows the server's
 * message through showMessage on the view's activity.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopLoginView;

final class SendCodeDoneTask implements Runnable {
	private SendCodeTask task;
	private ActionDialogInfo result;
	SendCodeDoneTask(SendCodeTask task, ActionDialogInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		WeShopLoginView.showMessage(this.task.listener.phoneInput,
				WeShopLoginView.getActivity(this.task.listener.phoneInput),
				this.result.message);
	}

}
