package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.PhoneGap;
import com.valrador.client2783702.WeShopArgueActivity;

/**
 * Routes an action item to its screen: BaseActivity, which shows the screen of the item's type.
 */
public final class ActionHandler {

	/** Opens item; with options, the other items of its group show as tabs. */
	public static void handle(Context context, ActionItem item, ItemOptions options) {
		// the user info (type 230) is fetched first, under a progress dialog, and opens loaded
		if (item.type == 230 && context instanceof Activity) {
			new UserInfoLoadTask(context, item, "", 0, options, null, null).execute();
			return;
		}
		if (item.type == 210 && context instanceof Activity) {
			// receiver addresses are loaded first, under a progress dialog, and open loaded
			new ReceiverAddressLoadTask(context, item, 0, options, null, null).execute();
			return;
		}
		if (item.type == 261) {
			// Favourites: their first page is loaded before the list opens.
			new FavListLoadTask(context, item, 0, options, null, null).execute();
			return;
		}
		if (item.type == 270) {
			// Coupons: their first page is loaded before the list opens.
			new CouponListTask(context, item, 0, options, null, null).execute();
			return;
		}
		if (item.type == 221 || item.type == 222) {
			// comments (a goods' 221, a shop's 222): their first page is loaded before the list opens
			new CommentListLoadTask(context, item, 0, options, null, null).execute();
			return;
		}
		// a module page (type 1) is fetched first, under a progress dialog, and opens loaded
		if (item.type == 1 && context instanceof Activity) {
			new ModulePageLoadTask(context, item, "", 0, options, null, null).execute();
			return;
		}
		// an article (10) or a commodity page (12) of /content/Show is fetched first in the same way;
		// one at its own address (Url) loads in its view
		if ((item.type == 10 || item.type == 12) && item.url.equals("") && context instanceof Activity) {
			new HtmlPageLoadTask(context, item, "", 0, options, null, null).execute();
			return;
		}
		handleActionWithMode(context, item, "", options, null);
	}

	/** Opens item in a display mode that its screen reads from the extra "Mode". */
	public static void handleActionWithMode(Context context, ActionItem item, String mode, ItemOptions options, Bundle extras) {
		ImageUtils.log("open action type " + item.type + ": " + item.title);
		// type 200011 disputes an order in its own activity
		Intent intent = new Intent(context, item.type == 200011 ? WeShopArgueActivity.class : BaseActivity.class);
		// 5: a Cordova page, its ActionParam the page's address
		if (item.type == 5) {
			intent = new Intent(context, PhoneGap.class);
			intent.putExtra("url", item.actionParam);
		}
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", options);
		intent.putExtra("Mode", mode);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		}
		// for result 60234, as AppUtils.ensureLoggedIn starts the login: the screen's result listeners hear of it
		((Activity) context).startActivityForResult(intent, 60234);
	}

	/** Shares title and the page at url through the apps that can send text. */
	public static void handle(Context context, String title, String url) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, title);
		share.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
	}

	/** Shows a failed request's message. */
	public static void showError(Activity activity, String message, ActionDialogInfo status) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNegativeButton(R.string.close, null).show();
	}

	/**
	 * Opens item in BaseActivity once its first page was fetched: display mode 0 starts it, 1 starts
	 * it for result 60234; any other mode starts nothing.
	 */
	static void openLoaded(Context context, ActionItem item, ItemOptions innerItem, int displayMode) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		if (!item.keepInHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (displayMode == 0) {
			context.startActivity(intent);
		} else if (displayMode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
