/*
 * Posts the text in the comment input as a new comment or a reply, then posts the success or
 * failure step to the view handler.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentPostTask implements Runnable {
    public CommentPostTask(WeShopCommentListView commentListView) {
        view = commentListView;
    }

    public final void run() {
        try {
            // The second and third '&' parts of the action parameters carry the ids after '=':
            // 'x&a=5&b=9' gives id 5 and resId 9.
            String[] params = WeShopCommentListView.getRequest(view).actionParam.split("&");
            long id = Long.parseLong(params[1].split("=")[1]);
            long resId = Long.parseLong(params[2].split("=")[1]);

            // The reply ids are reset to 0 unless the input still contains the reply prefix, so
            // deleting the '@name:' text turns a reply into a plain comment.
            if (WeShopCommentListView.getReplyPrefix(view) == null
                    || WeShopCommentListView.getCommentInput(view).getText()
                            .toString().indexOf(
                                    WeShopCommentListView.getReplyPrefix(view)) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentWrapper result;
            // id is the goods (0 for a shop's comments) and resId the shop; a reply names its comment.
            result = ShopApi.postComment(WeShopCommentListView
                    .getActivity(view), "ItemID=" + id + "&ShopID=" + resId, WeShopCommentListView
                    .getCommentInput(view).getText().toString(),
                    WeShopCommentListView.getReplyCommentId(view));

            if (result.status.success) {
                WeShopCommentListView.getHandler(view).post(
                        new CommentPostSuccess(this, result));
            } else
                WeShopCommentListView.getHandler(view).post(
                        new CommentPostFailure(this, result));
        } catch (Exception e) {
            // Parse or network errors are only printed; no message is posted and the input is left
            // as it is.
            e.printStackTrace();
        }
    }

    final WeShopCommentListView view;
}
