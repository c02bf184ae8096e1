package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

/**
 * Handles the person page menu. The first entries map to actions; the next one refreshes.
 */
public final class PersonDetailMenuListener implements DialogInterface.OnClickListener {
    private ActionDialogInfo menuData;
    private Context context;
    private PersonDetailPageView view;
    private CharSequence[] items;
    public PersonDetailMenuListener(PersonDetailPageView paramPersonDetailPageView, ActionDialogInfo paramResult, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
        view = paramPersonDetailPageView;
        menuData = paramResult;
        context = paramContext;
        items = paramArrayOfCharSequence;
    }
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Item indexes below actions.size() run that action. An index equal to the size reloads
        // the page unless refresh is disabled. With 3 actions, index 3 is the refresh item.
        if (paramInt < menuData.items.size())
            ActionHandler.handle(context, (ActionItem)menuData.items.get(paramInt), null);
        else if ((paramInt == menuData.items.size()) && (!menuData.reloadable))
        {
            Thread localThread = new Thread(PersonDetailPageView.getLoadRunnable(view));
            localThread.start();
        } else {
            CharSequence[] arrayOfCharSequence = items;
        }
    }
}
