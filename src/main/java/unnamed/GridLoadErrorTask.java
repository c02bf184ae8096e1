/*
 * Posted to the grid view's handler when a load throws, it shows an alert carrying the exception
 * message. The alert's retry button restarts the load and its close button finishes the activity.
 * Any exception while building or showing the alert is swallowed, which leaves the failure
 * unreported.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGridView;

final class GridLoadErrorTask implements Runnable {

    final GridLoadTask gridLoadTask;
    private Exception e;

    GridLoadErrorTask(GridLoadTask gridLoadTask, Exception e) {
        this.gridLoadTask = gridLoadTask;
        this.e = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(this.gridLoadTask.gridView)).setIcon(
                    R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
                    e.getMessage()).setPositiveButton(R.string.retry,
                    new ErrorRetryListener(this)).setNegativeButton(R.string.close,
                    new ErrorCloseListener(this)).show();
        } catch (Exception exc) {
        }
    }
}
