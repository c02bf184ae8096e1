/*
 * Runs through the view's handler when a gallery load returns a failed status, and shows that
 * status as an action dialog on the view's activity.
 */
package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadSuccessTask
    implements Runnable
{
    private GalleryLoadTask outer;
    private ActionDialogInfo page;
    private String message;

    GalleryLoadSuccessTask(GalleryLoadTask outer, ActionDialogInfo page, String message)
    {
        this.outer = outer;
        this.page = page;
        this.message = message;
    }

    @Override
    public final void run()
    {
        this.outer.view.showActionDialog(CListGalleryView.getActivity(this.outer.view), this.page);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.message);
        list.add(map);
    }
}
