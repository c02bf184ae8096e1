package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGalleryView;

/**
 * Click handler for the status action dialog. Indices below items.size() run the matching
 * action. The next index is the retry entry, which is honoured only when reloadable is false.
 */
public final class GalleryActionDialogListener
    implements DialogInterface.OnClickListener
{
    private CListGalleryView view;
    private ActionDialogInfo page;
    private Context context;
    private CharSequence[] items;

    public GalleryActionDialogListener(CListGalleryView view, ActionDialogInfo page, Context context, CharSequence[] items)
    {
        this.view = view;
        this.page = page;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which < this.page.items.size())
        {
            ActionHandler.handle(this.context, (ActionItem)this.page.items.get(which), null);
        }
        else if ((which == this.page.items.size()) && (!this.page.reloadable))
        {
            // Reloads the same page, since the current page number is not advanced.
            new Thread(CListGalleryView.getLoadTask(this.view)).start();
        }
    }
}
