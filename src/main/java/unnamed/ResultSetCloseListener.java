package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class ResultSetCloseListener implements ChatStepCallback {
	private WeShopMessageHistroyListView view;

	public ResultSetCloseListener(final WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void onStepSelected(int position) {
		// Only step position 4 sets result code 60235, the value MessageListResultHandler reloads on;
		// other positions do nothing.
		if (position == 4) {
			WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
		}
	}
}
