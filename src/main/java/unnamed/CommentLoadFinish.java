/*
 * Shows the status message of the last comment result; CommentLoadTask posts it when the load
 * reports no success.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentLoadFinish implements Runnable {
    CommentLoadFinish(CommentLoadTask  task) {
        this.task = task;
    }
    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getLastResult(task.view).status.message);
    }

    private CommentLoadTask  task;
}
