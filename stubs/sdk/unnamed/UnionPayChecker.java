/*
 * Stand-in for the UnionPay payment plugin's assistant (UPPayAssistEx), a billing service that no
 * package registry serves. startPay answers -1 (plugin not installed) unless a test set installed;
 * then it starts the UnionPay app, whose answer (extra "pay_result": "success", "fail" or
 * "cancel") only a test gives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class UnionPayChecker {
	public static final int REQUEST_CODE = 10;
	/** Whether the UnionPay plugin counts as installed. */
	public static boolean installed;
	/** How many times the plugin's install was asked for. */
	public static int installRequests;

	/** Starts paying transaction tn; 0 when the plugin took it, -1 when it isn't installed. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (!installed) {
			return -1;
		}
		Intent intent = new Intent();
		intent.setClassName("com.unionpay.uppay", "com.unionpay.uppay.PayActivity");
		intent.putExtra("paydata", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}

	/** Installs the plugin (the stand-in only counts the request). */
	public static void installPlugin(Context context) {
		installRequests++;
	}
}
