package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

/**
 * Handles the person page menu. The first entries map to actions; the next one refreshes.
 */
public final class PersonDetailMenuListener implements DialogInterface.OnClickListener {
    private PageResult menuData;
    private Context context;
    private PersonDetailPageView view;
    private CharSequence[] items;
    public PersonDetailMenuListener(PersonDetailPageView paramPersonDetailPageView, PageResult paramResult, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
        view = paramPersonDetailPageView;
        menuData = paramResult;
        context = paramContext;
        items = paramArrayOfCharSequence;
    }
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Item indexes below actions.size() run that action. An index equal to the size reloads
        // the page unless refresh is disabled. With 3 actions, index 3 is the refresh item.
        if (paramInt < menuData.actions.size())
            ActionHandler.handle(context, (ActionItem)menuData.actions.get(paramInt), null);
        else if ((paramInt == menuData.actions.size()) && (!menuData.refreshDisabled))
        {
            Thread localThread = new Thread(PersonDetailPageView.getLoadRunnable(view));
            localThread.start();
        } else {
            CharSequence[] arrayOfCharSequence = items;
        }
    }
}
