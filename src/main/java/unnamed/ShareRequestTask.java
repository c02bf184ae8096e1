/*
 * Background share request for one share target. Guarded by the activity's sharing flag, it
 * serializes the share action, sends it with the encoded title, image URL and description to
 * share2aiidnew, and stores the parsed ActionGroup on the activity. On success it opens
 * BaseActivity with a type-3 ActionItem, the result and the share type, then finishes the share
 * activity. Otherwise it clears the flag and posts ShareSuccessRunnable to show the server's
 * message. Exceptions dismiss the loading dialog, clear the flag and post ShareErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {
	private int position;
	final ShareItemClickListener parent;

	ShareRequestTask(ShareItemClickListener listener, int position) {
		this.parent = listener;
		this.position = position;
	}

	public final void run() {
		try {
			// If a share is already running, the task returns at once without touching the dialog
			// or the flag.
			if (!ShareActivity.isSharing(this.parent.activity)) {
				ShareActivity.setSharing(this.parent.activity, true);
				ShareActivity shareActivity = this.parent.activity;
				Context context = this.parent.activity.getBaseContext();
				String actionParam = ShareActivity.getShareAction(this.parent.activity).serialize();
				String title = ShareActivity.getShareTitle(this.parent.activity);
				int shareType = ((ShareItem)ShareActivity.getShareItems(this.parent.activity).get(this.position)).id;
				String imageUrl = ShareActivity.getShareImageUrl(this.parent.activity);
				String description = ShareActivity.getShareDescription(this.parent.activity);
				// Every text parameter is URL-encoded; sharetype is appended as a plain int.
				String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/content/share2aiidnew." + RequestUrlBuilder.responseFormat + "?ActionItem=" + URLEncoder.encode(actionParam) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + RequestUrlBuilder.buildQueryString(context);
				String responseElement = HttpClient.request(context, url, 0, true, false);
				ActionGroup actionGroup = new ActionGroup(responseElement);
				ShareActivity.setShareResult(shareActivity, actionGroup);
				if (ShareActivity.getShareResult(this.parent.activity).info.success) {
					// On this path the sharing flag stays set, because the activity is finished
					// right after.
					Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.parent.activity));
					intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(this.parent.activity).get(this.position)).id);
					this.parent.activity.startActivity(intent);
					ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
					this.parent.activity.finish();
					return;
				}
				// Clearing the flag here lets a later tap start another share.
				ShareActivity.setSharing(this.parent.activity, false);
				ShareActivity.getHandler(this.parent.activity).post(new ShareSuccessRunnable(this));
				return;
			}
		} catch (Exception e) {
			ShareActivity.getLoadingDialog(this.parent.activity).dismiss();
			ShareActivity.setSharing(this.parent.activity, false);
			ShareActivity.getHandler(this.parent.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}
