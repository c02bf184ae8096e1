/*
 * Starts a share when a target in the share list is tapped. It replaces the activity's loading
 * dialog with a new one, shows it, and runs ShareRequestTask on a new thread for that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// share types 1 and 2 need WeChat installed
		if ((((ShareItem)ShareActivity.getShareItems(activity).get(position)).id != 1) && (((ShareItem)ShareActivity.getShareItems(activity).get(position)).id != 2) || (MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled())) {
			ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
			ShareActivity.getLoadingDialog(activity).show();
			new Thread(new ShareRequestTask(this, position)).start();
			return;
		}
		ShareActivity.showMessage(activity, activity, activity.getString(R.string.msg_share_installwx));
	}
}
