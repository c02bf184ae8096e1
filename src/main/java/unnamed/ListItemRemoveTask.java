/*
 * Carries out a confirmed delete. Through the DeleteHolder's confirm listener and its
 * DeleteLongClickListener, it reaches the ContentListAdapter and the position captured at the long
 * press. It removes the item at that index. An emptied list is hidden in favor of the empty view
 * with the warnstring23 hint; otherwise the content adapter is notified.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListView;

final class ListItemRemoveTask implements Runnable {
    private DeleteHolder owner;

    ListItemRemoveTask(DeleteHolder task) {
        owner = task;
    }

    public final void run() {
        // The int position makes this an index removal, not a removal by value.
        this.owner.confirmListener.longClickListener.owner.items.remove(
                this.owner.confirmListener.longClickListener.position);

        if (this.owner.confirmListener.longClickListener.owner.items.size() == 0) {
            CListView.getListView(
                    this.owner.confirmListener.longClickListener.owner.listView)
                    .setVisibility(View.GONE);
            CListView.getEmptyView(
                    this.owner.confirmListener.longClickListener.owner.listView)
                    .setVisibility(View.VISIBLE);
            TextView emptyTextView;

            emptyTextView = (TextView) this.owner.confirmListener.longClickListener.owner.
                    listView.findViewById(R.id.emptyHint);

            String disconnect_error = this.owner.confirmListener.longClickListener.owner.activity
                    .getResources().getString(R.string.warnstring23);
            emptyTextView.setText(disconnect_error);
        } else {
            CListView.getContentAdapter(
                    this.owner.confirmListener.longClickListener.owner.listView)
                    .notifyDataSetChanged();
        }
    }
}
