/*
 * Stand-in for the wallet app's secure payment service (the Alipay-style MobileSecurePayer), a
 * billing service that no package registry serves. It takes the order string and answers on the
 * caller's handler in the wallet's form, "resultStatus={…};memo={…};result={…}": cancelled (6001)
 * unless a test's own call set another answer.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayLauncher {
	public static final String CANCELLED = "resultStatus={6001};memo={The payment was cancelled};result={}";
	/** The wallet's next answer. */
	public static String answer = CANCELLED;
	/** The order string of the last payment started. */
	public static String lastOrder;

	/** Starts paying orderInfo; the answer comes to handler as message what. True: the wallet took it. */
	public boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
		lastOrder = orderInfo;
		handler.sendMessage(handler.obtainMessage(what, answer));
		return true;
	}
}
