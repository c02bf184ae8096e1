/*
 * Runs one row action when the row's single action button is tapped. For some actions it then
 * drops the row from the list and rebuilds the list's adapter over the remaining entries.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListFullView;

final class ActionButtonClickListener implements View.OnClickListener {

    private WeiboListAdapter adapter = null;
    private ActionItem action = null;
    private GridEntry item = null;
    
    ActionButtonClickListener(WeiboListAdapter _adapter, ActionItem _action, GridEntry _gridEntry) {
        adapter = _adapter;
        action = _action;
        item = _gridEntry;
    }

    @Override
    public final void onClick(View view) {
        // The action runs before any removal, so the row is still in the list while the handler
        // works. Null is passed as the third argument.
        ActionHandler.handle(adapter.activity, action, null);
        // 满足条件时从列表移除该项并重新设置适配器
        if (action.code == 402 || (action.mode == 1 && action.type == 4)) {
            // Removal applies when the action code is 402, or when the mode is 1 and the type is
            // 4. Any other action leaves the list as it is.
            CListFullView.getEntries(adapter.listView).remove(item);
            // A new WeiboListAdapter is built over the same entries list, reusing this adapter's
            // list view and activity and the list view's callback.
            CListFullView.getListView(adapter.listView).setAdapter(new WeiboListAdapter(adapter.listView, adapter.activity, CListFullView.getCallback(adapter.listView), CListFullView.getEntries(adapter.listView)));
        }
    }
}
