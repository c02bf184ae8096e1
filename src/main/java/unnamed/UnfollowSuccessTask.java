/*
 * After a successful unfollow request, sets the first action's type back to 263 and shows a toast.
 * It also restores the button look that ContentListAdapter gives type 263, so the next bind of
 * this row agrees with what is shown. The item needs at least one action, or get(0) throws.
 */
package unnamed;

import android.widget.Toast;

final class UnfollowSuccessTask implements Runnable {
    private FavFollowRequestTask holder;

    UnfollowSuccessTask(FavFollowRequestTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((ActionItem) holder.listener.item.actions.get(0)).type =263;

        Toast.makeText(holder.listener.adapter.listView.getContext(),holder.listener.adapter.activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.unfollowing_ok), Toast.LENGTH_SHORT).show();
        holder.listener.holder.followIcon.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.icon_add_follow);
        holder.listener.holder.followText.setText(holder.listener.adapter.activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.following)+"TA");
        holder.listener.holder.followText.setTextColor(holder.listener.adapter.activity.getResources().getColor(android.R.color.white));
        holder.listener.holder.followButton.setBackgroundDrawable(holder.listener.adapter.activity.getResources().getDrawable(com.shemi.xiaoqingren.zch.R.drawable.bg_button_shopbule));
    }
}
