/*
 * Moves a WeShopUserInfoView by a total distance in fixed steps, one step about every 10 ms.
 * doInBackground counts the steps and publishes each step number. onProgressUpdate, which
 * AsyncTask runs on the UI thread, turns each step number into a move. params[0] is the total
 * distance and params[1] the signed step.
 */
package unnamed;

import android.os.AsyncTask;

import com.valrador.client2783702.view.WeShopUserInfoView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView view;

	ScrollAnimTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		// This is ceiling division of the total by the step size, so params[1] must be non-zero;
		// for example, 100 and 30 give 3, plus 1 for the remainder, so 4 steps.
		int i = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0)
			i++;
		for (int j = 0; j < i; j++) {
			Integer[] progress = new Integer[3];
			progress[0] = params[0];
			progress[1] = params[1];
			progress[2] = Integer.valueOf(1 + j);
			publishProgress(progress);
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer[] values) {
		// Each step moves a full step except the last, which moves only what is left: for 100 and
		// 30, step 4 has travelled 120, leaving -20, so it moves 30 - 20 = 10, for a total of 100.
		// A negative step gives the same moves with a minus sign.
		int travelled = Math.abs(values[1].intValue()) * values[2].intValue();
		int distance = values[0].intValue() - travelled;
		int move;
		if (values[1].intValue() < 0) {
			move = distance > 0 ? values[1].intValue()
					: -(Math.abs(values[1].intValue()) - Math.abs(distance));
		} else {
			move = distance > 0 ? values[1].intValue()
					: Math.abs(values[1].intValue()) - Math.abs(distance);
		}
		WeShopUserInfoView.moveBy(this.view, move);
	}
}
