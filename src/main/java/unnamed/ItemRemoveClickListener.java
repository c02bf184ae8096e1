/*
 * Runs an item's action and, for some actions, removes the entry from a CListView.
 * ActionHandler.handle runs first. When the code is 402, or the mode is 1 and the type is 4, the
 * entry is removed from the list's grid entries by value. A new ContentListAdapter is then set
 * over the same list instead of notifying the old one.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListView;

final class ItemRemoveClickListener implements View.OnClickListener {
    private ContentListAdapter owner;
    private ActionItem item;
    private GridEntry entry;

    ItemRemoveClickListener(ContentListAdapter adapter, ActionItem item, GridEntry entry) {
        this.owner = adapter;
        this.item = item;
        this.entry = entry;
    }

    public final void onClick(View v) {
        ActionHandler.handle(this.owner.activity, this.item, null);

        if (this.item.code == 402
                || (this.item.mode == 1 && this.item.type == 4)) {

            CListView.getGridEntries(this.owner.listView).remove(entry);

            CListView.getListView(this.owner.listView).setAdapter(
                    new ContentListAdapter(this.owner.listView,
                            this.owner.activity,
                            CListView.getAdapterCallback(this.owner.listView), CListView.getGridEntries(this.owner.listView)));
        }
    }
}
