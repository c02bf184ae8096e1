/*
 * After a successful follow request, sets the first action's type to 264 and shows a toast. It
 * also switches the row's button to the same look that ContentListAdapter gives type 264. The item
 * must have at least one action, or get(0) throws. The view changes go through the listener's
 * holder, so the visible row updates before it is bound again.
 */
package unnamed;

import android.widget.Toast;

final class FollowSuccessTask implements Runnable {
    private FavFollowRequestTask holder;

    FollowSuccessTask(FavFollowRequestTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {

        ((ActionItem) holder.listener.item.actions.get(0)).type =264;

        Toast.makeText(holder.listener.adapter.activity,holder.listener.adapter.activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.following_ok), Toast.LENGTH_SHORT).show();
        holder.listener.holder.followIcon.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.icon_unfollow);
        holder.listener.holder.followText.setText(holder.listener.adapter.activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.followed));
        holder.listener.holder.followText.setTextColor(holder.listener.adapter.activity.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listsummarycolor));
        holder.listener.holder.followButton.setBackgroundDrawable(holder.listener.adapter.activity.getResources().getDrawable(com.shemi.xiaoqingren.zch.R.drawable.bg_button_shopbasecolor));
    }
}
