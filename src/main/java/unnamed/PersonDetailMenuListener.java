/*
 * Handles a choice in the person detail action menu.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

public final class PersonDetailMenuListener implements DialogInterface.OnClickListener {
    private ActionDialogInfo menuData;
    private Context context;
    private PersonDetailPageView view;
    private CharSequence[] items;
    public PersonDetailMenuListener(PersonDetailPageView pageView, ActionDialogInfo result, Context ctx, CharSequence[] labels) {
        view = pageView;
        menuData = result;
        context = ctx;
        items = labels;
    }
    public void onClick(DialogInterface dialog, int which) {
        // An index below the item count dispatches the matching action. The index just past the
        // items starts a reload only when reloadable is false. With three items, 0 to 2 dispatch,
        // 3 may reload and anything higher does nothing.
        if (which < menuData.items.size())
            ActionHandler.handle(context, (ActionItem)menuData.items.get(which), null);
        else if ((which == menuData.items.size()) && (!menuData.reloadable))
        {
            Thread thread = new Thread(PersonDetailPageView.getLoadRunnable(view));
            thread.start();
        }
    }
}
