/*
 * Reloads the first page of shop comments, 20 per page, and replaces the list's comments with it.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
    public CommentRefreshTask(WeShopCommentListView commentListView) {
        view = commentListView;
    }

    public final void run() {
        try {
            CommentListResult result = ImageUtils.loadShopComments(WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getRequest(view).actionParam, 1, 20);
            // The old comments are cleared only after a successful load; a failed status leaves
            // the list unchanged and shows nothing.
            if (result.status.success) {
                WeShopCommentListView.getCommentList(view).clear();
                WeShopCommentListView.applyCommentResult(view,result);
                WeShopCommentListView.updateListView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WeShopCommentListView view;
}
