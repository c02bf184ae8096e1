/*
 * Handles a choice in the action dialog built from an ActionDialogInfo.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class ItemClickListener
    implements android.content.DialogInterface.OnClickListener
{

	public ItemClickListener(WeiboDetailPageView weibodetailpageview, ActionDialogInfo pageresult, Context context, CharSequence acharsequence[])
    {
        super();
        view = weibodetailpageview;
        info = pageresult;
        this.context = context;
        sequences = acharsequence;
    }

    /**
     * Indexes below the item count run that ActionItem through ActionHandler. The index just past
     * them starts the view's load runnable on a new thread when reloadable is false. With three
     * items, choices 0 to 2 run actions and choice 3 reloads.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (i < info.items.size())
        {
            ActionItem actionitem = (ActionItem)info.items.get(i);
            ActionHandler.handle(context, actionitem, null);
        } else
        if (i == info.items.size() && !info.reloadable)
        {
            (new Thread(view.getLoadRunnable(view))).start();
        } else
        {
            CharSequence acharsequence[] = sequences;
        }
    }

    private WeiboDetailPageView view;
    private ActionDialogInfo info;
    private Context context;
    private CharSequence sequences[];
}
