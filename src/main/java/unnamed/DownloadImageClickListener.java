package unnamed;

import android.view.View;

/**
 * Closes the menu bar and saves the picture that the menu was opened for (the adapter's title).
 */
final class DownloadImageClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;

	DownloadImageClickListener(MenuBarAdapter2 adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		new ImageDownloadTask(adapter.activity, adapter.title).execute();
	}
}
