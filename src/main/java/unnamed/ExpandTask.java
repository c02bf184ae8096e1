package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Slides the part below the sku panel by the panel's height (params: height, step per frame): a
 * positive step opens the panel, a negative one closes it and hides it at the end (keeping its
 * height for the next opening). While it runs
 * the page counts as loading, so taps don't start a second slide.
 */
public final class ExpandTask extends AsyncTask<Integer, Integer, Integer> {
	private final WeShopDetailPageView view;

	public ExpandTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected void onPreExecute() {
		WeShopDetailPageView.setLoading(view, true);
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		int height = params[0], step = params[1], moved = 0;
		while (moved < height) {
			int move = Math.min(Math.abs(step), height - moved);
			publishProgress(step < 0 ? -move : move);
			moved += move;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return step;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		WeShopDetailPageView.moveTopMargin(view, values[0]);
	}

	@Override
	protected void onPostExecute(Integer step) {
		if (step < 0) {
			WeShopDetailPageView.getParamLayout(view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.setExpanded(view, true);
		} else {
			WeShopDetailPageView.setExpanded(view, false);
		}
		WeShopDetailPageView.setLoading(view, false);
	}
}
