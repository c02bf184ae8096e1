/*
 * Shows the message of the exception caught by CommentLoadTask over the comment list;
 * CommentLoadTask posts it to the view handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentLoadError implements Runnable {
    CommentLoadError(CommentLoadTask task, Exception error) {
        this.task = task;
        this.error=error;
    }
    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), error.getMessage());
    }
    private Exception error;
    private CommentLoadTask task;
}
