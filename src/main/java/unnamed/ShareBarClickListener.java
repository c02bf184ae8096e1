package unnamed;

import android.view.View;

/**
 * The bar's comment button: opens the detail's comment action (a form that comments on the post).
 */
final class ShareBarClickListener implements View.OnClickListener {
	private DetailBinder owner;

	ShareBarClickListener(DetailBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(owner.activity, owner.detail.shareInfo, null);
	}
}
