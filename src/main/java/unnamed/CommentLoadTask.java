/*
 * Loads one page of comments for the list view and records the result, then either updates the
 * list or posts a message through the view handler. The loading flag is set first and cleared on
 * both failure paths.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
    public CommentLoadTask(WeShopCommentListView commentListView) {
        view = commentListView;
    }

    public final void run() {
        WeShopCommentListView.setLoading(view,true);
        try {
            // Mode 222 loads shop comments, any other type item comments; both use the request's
            // action parameters, the current page index and 20 per page.
            if (WeShopCommentListView.getRequest(view).type == 222) {
                WeShopCommentListView.applyCommentResult(view,ImageUtils.loadShopComments(
                        WeShopCommentListView.getActivity(view), WeShopCommentListView.getRequest(view).actionParam,
                        WeShopCommentListView.getPageIndex(view), 20));
            } else {
                WeShopCommentListView.applyCommentResult(view,ImageUtils.loadItemComments(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getRequest(view).actionParam, WeShopCommentListView
                                .getPageIndex(view), 20));
            }
            // The status is read back through getLastResult after applyCommentResult.
            if (!WeShopCommentListView.getLastResult(view).status.success) {
                WeShopCommentListView.setLoading(view,false);
                WeShopCommentListView.getHandler(view).post(new CommentLoadFinish(this));
            } else {
                WeShopCommentListView.setPageCount(view,WeShopCommentListView.getLastResult(view).pageInfo.pageCount);
                // On success the loading flag takes the result's hasMore value.
                WeShopCommentListView.setLoading(view,WeShopCommentListView.getLastResult(view).pageInfo.hasMore);
                // The list is marked as on its last page when the page index equals the page
                // count, e.g. page 3 of 3; page 2 of 3 clears the mark.
                if (WeShopCommentListView.getPageIndex(view) == WeShopCommentListView.getPageCount(view))
                    WeShopCommentListView.getListView(view).isLastPage = true;
                else
                    WeShopCommentListView.getListView(view).isLastPage = false;
                WeShopCommentListView.updateListView(view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(view,false);
            WeShopCommentListView.getHandler(view).post(new CommentLoadError(this,e));
        }
    }
    final WeShopCommentListView view;
}
