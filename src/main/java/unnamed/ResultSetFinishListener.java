/*
 * Sets result code 60235 on the history view's activity when the finish callback fires.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class ResultSetFinishListener implements FinishCallback {
	private WeShopMessageHistroyListView view;

	public ResultSetFinishListener(final WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void onFinish() {
		WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
	}
}
