/*
 * Posted to the grid view's handler when a load comes back with an unsuccessful status, it has the
 * grid view show that status info in its activity. The work runs on the handler's thread rather
 * than on the loading thread.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridLoadSuccessTask implements Runnable {

    private GridLoadTask gridLoadTask;
    private ActionDialogInfo result;
    private String text;

    GridLoadSuccessTask(GridLoadTask gridLoadTask, ActionDialogInfo result, String text) {
        this.gridLoadTask = gridLoadTask;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        this.gridLoadTask.gridView.showInfo(CListGridView.getActivity(this.gridLoadTask.gridView), result);
        ArrayList data = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", this.text);
        data.add(item);
    }
}
