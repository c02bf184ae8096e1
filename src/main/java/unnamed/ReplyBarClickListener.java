package unnamed;

import android.view.View;

/**
 * The bar's forward button: opens the detail's forward action (a form that forwards the post).
 */
final class ReplyBarClickListener implements View.OnClickListener {
	private DetailBinder owner;

	ReplyBarClickListener(DetailBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(owner.activity, owner.detail.replyInfo, null);
	}
}
