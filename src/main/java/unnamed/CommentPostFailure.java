/*
 * Shows the server's status message over the comment list when posting a comment fails;
 * CommentPostTask posts it to the view handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

final class CommentPostFailure implements Runnable {
    CommentPostFailure(CommentPostTask referenceCommentView2, CommentWrapper result) {
        task = referenceCommentView2;
        this.result = result;
    }

    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), result.status.message);
    }
    private CommentPostTask task;
    private CommentWrapper result;
}
