package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridView;

public final class GridItemClickListener implements DialogInterface.OnClickListener {

    private CListGridView gridView;
    private ActionDialogInfo result;
    private Context context;
    private CharSequence[] items;

    public GridItemClickListener(CListGridView gridView, ActionDialogInfo result, Context context, CharSequence[] items) {
        this.gridView = gridView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each index below the action count runs that action. The index just past the last action
        // starts another load, but only when reloadable is false. Any other index does nothing.
        if (which < this.result.items.size()) {
            ActionHandler.handle(context, (ActionItem) this.result.items.get(which), null);
        } else if (which == this.result.items.size() && !this.result.reloadable) {
            new Thread(CListGridView.getLoadTask(this.gridView)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
