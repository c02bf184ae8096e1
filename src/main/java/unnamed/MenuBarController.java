package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows and hides a menu bar. A shown bar hides itself when it has not been touched for a while.
 */
public final class MenuBarController implements Runnable {
	private static final int HIDE_DELAY = 5000;

	private View menuBar;
	private Handler handler = new Handler(Looper.getMainLooper());

	public MenuBarController(View menuBar) {
		this.menuBar = menuBar;
	}

	/** Shows the bar when hidden, hides it when shown. */
	public void execute() {
		if (menuBar.getVisibility() == View.VISIBLE) {
			menuBar.setVisibility(View.GONE);
			handler.removeCallbacks(this);
		} else {
			menuBar.setVisibility(View.VISIBLE);
			resetTimer();
		}
	}

	/** A touch: a shown bar stays for the full delay again. */
	public void resetTimer() {
		handler.removeCallbacks(this);
		if (menuBar.getVisibility() == View.VISIBLE) {
			handler.postDelayed(this, HIDE_DELAY);
		}
	}

	public void cancel() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		menuBar.setVisibility(View.GONE);
	}
}
