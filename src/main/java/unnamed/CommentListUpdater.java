/*
 * Merges the last loaded page of comments into the comment list held by the list view and
 * refreshes what is shown. The first page gets a new adapter set on the list view, later pages
 * only notify the existing one, since it already wraps the same list.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdater implements Runnable {
    public CommentListUpdater(WeShopCommentListView commentListView) {
        view = commentListView;
    }

    public final void run() {
        // A refresh clears the list first so page one replaces the old comments rather than
        // extending them.
        if (WeShopCommentListView.isRefreshing(view))
            WeShopCommentListView.getCommentList(view).clear();
        if ((WeShopCommentListView.getLastResult(view)).comments.size() > 0) {
            CommentItem item=null;
            Iterator it = (WeShopCommentListView.getLastResult(view)).comments
                    .iterator();
            while (it.hasNext()) {
                item=(CommentItem) it.next();
                WeShopCommentListView.getCommentList(view).add(item);
            }
            if (WeShopCommentListView.getPageIndex(view) > 1)
                WeShopCommentListView.getCommentAdapter(view)
                        .notifyDataSetChanged();
            else {
                WeShopCommentListView.setCommentAdapter(view, new CommentAdapter(view, WeShopCommentListView
                        .getActivity(view),WeShopCommentListView
                        .getAdapterCallback(view),WeShopCommentListView.getCommentList(view)));
                WeShopCommentListView.getListView(view).setAdapter(
                        WeShopCommentListView.getCommentAdapter(view));
            }
        }
        // The loading flag is cleared even when the page was empty.
        WeShopCommentListView.setLoading(view,false);
    }

    private WeShopCommentListView view;
}
