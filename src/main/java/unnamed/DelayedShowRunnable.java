package unnamed;

import android.view.View;

/** Shows the panel's dismiss area once the list has slid in. */
final class DelayedShowRunnable implements Runnable {
	private CategoryAnimListener listener;

	DelayedShowRunnable(CategoryAnimListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.panel.dismissView.setVisibility(View.VISIBLE);
	}
}
