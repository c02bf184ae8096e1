/*
 * Runnable that, when run, resets the given MListView's state through MListView.resetState.
 */
package unnamed;

import com.valrador.client2783702.view.MListView;

	public final class MListRefreshRunnable implements Runnable {
		private MListView listView;

				public MListRefreshRunnable(MListView listView) {
					this.listView = listView;
				}
				
				@Override
				public final void run() {
					MListView.resetState(listView);
				}
	}
