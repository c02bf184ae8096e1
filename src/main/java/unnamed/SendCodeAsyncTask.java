package unnamed;

import android.os.AsyncTask;
import android.widget.Button;

import com.valrador.client2783702.view.WeShopLoginView;

/**
 * After a code is sent, the send button waits the given seconds, counting down on its label,
 * before it can send again. The ticks run on the login view's handler.
 */
public final class SendCodeAsyncTask extends AsyncTask<Integer, Integer, Integer> {
	private WeShopLoginView view;
	private CharSequence label;
	private int left;

	public SendCodeAsyncTask(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	protected void onPreExecute() {
		Button button = WeShopLoginView.getSendCodeButton(view);
		label = button.getText();
		button.setEnabled(false);
	}

	@Override
	protected Integer doInBackground(Integer... seconds) {
		return seconds.length > 0 ? seconds[0] : 60;
	}

	@Override
	protected void onPostExecute(Integer seconds) {
		left = seconds;
		tick.run();
	}

	private final Runnable tick = new Runnable() {
		public void run() {
			Button button = WeShopLoginView.getSendCodeButton(view);
			if (left <= 0) {
				button.setText(label);
				button.setEnabled(true);
				return;
			}
			button.setText(left + "s");
			left--;
			WeShopLoginView.getHandler(view).postDelayed(this, 1000L);
		}
	};
}
