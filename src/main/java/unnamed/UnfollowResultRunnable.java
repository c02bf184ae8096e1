/*
 * Applies a successful unfollow on the UI thread. It toasts the unfollowing_ok string, switches
 * the follow label to the add-follow text and marks the shop as not followed.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getFollowText;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class UnfollowResultRunnable implements Runnable
{
	private UnfollowRequestTask task;
	private FollowResponse result;
	
	UnfollowResultRunnable(UnfollowRequestTask task, FollowResponse result)
	{
		super();
		this.task = task;
		this.result = result;
	}

	@Override public final void run()
	{
		Toast.makeText(this.task.detailView.getContext(), getActivity(this.task.detailView).getResources().getString(R.string.unfollowing_ok), Toast.LENGTH_SHORT).show();
		getFollowText(this.task.detailView).setText(R.string.shopaddfollow);
		getShopInfo(this.task.detailView).shop.followed = false;
		
		// The follow action is replaced only when the response supplies one. FollowRequestTask
		// reads it for the next follow, so the two tasks hand actions back and forth.
		if (this.result.followAction != null)
			getShopInfo(this.task.detailView).shop.followAction = this.result.followAction;
	}
}
