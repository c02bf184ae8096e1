package unnamed;

import android.os.AsyncTask;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * Moves the view in fixed steps about 10 ms apart. Arguments: total distance, signed step size. A
 * zero step throws ArithmeticException.
 */
public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView view;

	ScrollAnimTask(WeShopUserInfoView paramWeShopUserInfo) {
		this.view = paramWeShopUserInfo;
	}

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	@Override
	protected final Void doInBackground(Integer... paramVarArgs) {
		// Step count rounds up. For total 25 and step -10 that is 25/10 = 2, plus 1 for the
		// remainder, so 3 steps.
		int i = paramVarArgs[0] / Math.abs(paramVarArgs[1]);
		if (paramVarArgs[0] % Math.abs(paramVarArgs[1]) != 0)
			i++;
		for (int j = 0; j < i; j++) {
			Integer[] arrayOfInteger = new Integer[3];
			arrayOfInteger[0] = paramVarArgs[0];
			arrayOfInteger[1] = paramVarArgs[1];
			arrayOfInteger[2] = Integer.valueOf(1 + j);
			publishProgress(arrayOfInteger);
			try {
				Thread.sleep(10L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer[] paramArrayOfInteger) {
		int travelled = Math.abs(paramArrayOfInteger[1].intValue()) * paramArrayOfInteger[2].intValue();
		int distance = paramArrayOfInteger[0].intValue() - travelled;
		int move;
		// The final step is trimmed to what remains. With 25 and -10 the moves are -10, -10, then
		// -(10 - 5) = -5, which sums to -25.
		if (paramArrayOfInteger[1].intValue() < 0) {
			move = distance > 0 ? paramArrayOfInteger[1].intValue()
					: -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(distance));
		} else {
			move = distance > 0 ? paramArrayOfInteger[1].intValue()
					: Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(distance);
		}
		WeShopUserInfoView.moveBy(this.view, move);
	}
}
