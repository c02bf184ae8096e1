/*
 * When the order area is tapped, runs the order action of one feed item through ActionHandler with
 * the adapter's activity, then sets the personal center view's following flag to true.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

final class CommentActionClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private DynamicItem item;

    CommentActionClickListener(
            CommentListAdapter adapter,
            DynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handle(this.adapter.activity, this.item.order.action, null);
        WeShopPersonalCenterView.setFollowing(this.adapter.personalCenterView, true);
    }
}
