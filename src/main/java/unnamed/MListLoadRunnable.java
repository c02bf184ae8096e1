/*
 * Runnable that resets the given MListView's state through MListView.resetState when run.
 */
package unnamed;

import com.valrador.client2783702.view.MListView;

	public final class MListLoadRunnable implements Runnable {
		private MListView listView;

				public MListLoadRunnable(MListView listView) {
					this.listView = listView;
				}
				
				@Override
				public final void run() {
					MListView.resetState(listView);
				}
	}
