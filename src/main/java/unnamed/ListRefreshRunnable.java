/*
 * Shows a result message on a CListView: it reaches the list and the activity through the
 * DeleteHolder chain and passes them, with the ListItemRef's result message, to
 * CListView.showMessage.
 */
package unnamed;

import com.valrador.client2783702.view.CListView;

final class ListRefreshRunnable implements Runnable {
    private DeleteHolder owner;
    private ListItemRef entry;

    ListRefreshRunnable(DeleteHolder task, ListItemRef ref) {
        owner = task;
        entry = ref;
    }

    public final void run() {
        CListView.showMessage(this.owner.confirmListener.longClickListener.owner.listView,
                this.owner.confirmListener.longClickListener.owner.activity,
                this.entry.result.message);
    }
}
