/*
 * Acts on a choice from the list dialog built for a page result. A choice within the status item
 * list runs that action through ActionHandler with a null third argument. The choice just past
 * that list reloads content, but only when the status is not marked reloadable.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.ContentShowView;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {

    private ContentShowView view;
    private PageResult contentInfo;
    private Context context;
    private CharSequence[] items;

    public ChoiceDialogClickListener(ContentShowView view, PageResult contentInfo, Context context, CharSequence[] items) {
        this.view = view;
        this.contentInfo = contentInfo;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Items map by index: the first items.size() entries are the page's actions, the next
        // one is retry.
        if (which < contentInfo.status.items.size()) {
            ActionHandler.handle(context, (ActionItem) contentInfo.status.items.get(which), null);
        } else if ((which == contentInfo.status.items.size()) && !contentInfo.status.reloadable) {
            new Thread(view.loadContent).start();
        } else {
            CharSequence[] menuItems = items;
        }
    }
}
