/*
 * Sends the ActionView's request (url, code, params, extras) through ImageUtils.fetchResult,
 * stores the result with applyResult and closes the progress dialog. A failed status is shown by
 * posting PostResultRunnable, while success reloads the view and marks it done. Any exception also
 * closes the dialog and posts ErrorDialogRunnable2 with retry and close choices.
 */
package unnamed;

import com.valrador.client2783702.view.ActionView;

public final class ActionRequestTask implements Runnable {
	final ActionView actionView;

	public ActionRequestTask(ActionView actionView){
		this.actionView = actionView;
	}

	public final void run(){
		try {
			ActionView.applyResult(actionView, ImageUtils.fetchResult(ActionView.getActivity(actionView),
					ActionView.getRequest(actionView).url, ActionView.getRequest(actionView).code,
					ActionView.getRequest(actionView).params, ActionView.getRequest(actionView).extras,
					ActionView.getRequest(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			if (!ActionView.getModel(actionView).result.status.success) {
				actionView.actionView.post(new PostResultRunnable(this, ActionView.getModel(actionView).result));
			} else {
				ActionView.reloadView(actionView);
				ActionView.setDone(actionView, true);
			}
		}
		catch (Exception e) {
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.actionView.post(new ErrorDialogRunnable2(this, e));
		}
	}
}
