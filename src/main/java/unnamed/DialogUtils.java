package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

/** Message dialogs. */
public final class DialogUtils {

	/** Shows message under title with icon and a close button, unless activity is closing. */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ensure, null).show();
	}
}
