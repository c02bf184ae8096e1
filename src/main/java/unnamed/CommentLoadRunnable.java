/*
 * Loads page 1 of comments, switching the request between the base URL and the base URL with
 * "&self=1". Each run flips the self-only flag to the filter it just requested and records paging.
 * List and dialog updates go to the view's handler: CommentLoadSuccessRunnable for a non-empty
 * page, CommentLoadFailRunnable otherwise.
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentLoadRunnable
  implements Runnable
{
  final WeShopCommentListView commentListView;

  public CommentLoadRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentListResult result = null;
      // The flag holds the filter of the last request: true means "&self=1" was used, so this run
      // goes back to the plain URL and clears the flag.
      if (WeShopCommentListView.isSelfOnly(this.commentListView)) {
        WeShopCommentListView.getRequest(this.commentListView).actionParam = WeShopCommentListView.getBaseUrl(this.commentListView);

        // Both branches request page 1 with 20 comments per page.
        result = ImageUtils.loadItemComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getRequest(this.commentListView).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentListView, false);
      } else {
        WeShopCommentListView.getRequest(this.commentListView).actionParam = (WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1");
        result = ImageUtils.loadItemComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getRequest(this.commentListView).actionParam, 1, 20);

        WeShopCommentListView.setSelfOnly(this.commentListView, true);
      }if (result.status.success) {
        WeShopCommentListView.setPageCount(this.commentListView, result.pageInfo.pageCount);

        WeShopCommentListView.setPageIndex(this.commentListView, result.pageInfo.currentPage);
        // The list is on its last page when the current page equals the page count; for example,
        // page 1 of 1 sets isLastPage to true.
        if (WeShopCommentListView.getPageIndex(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
          WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
        else {
          WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
        }if (result.comments.size() > 0) {
          final CommentListResult loaded = result;
          WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
            @Override
            public void run() {
              // Clearing and refilling happen inside the posted task. The success runnable then
              // runs inline only if an adapter exists, because it calls notifyDataSetChanged on
              // it.
              WeShopCommentListView.getCommentList(commentListView).clear();
              Iterator it = loaded.comments.iterator();
              while (it.hasNext()) {
                CommentItem ci = (CommentItem)it.next();
                WeShopCommentListView.getCommentList(commentListView).add(ci);
              }
              if (WeShopCommentListView.getCommentAdapter(commentListView) != null)
                new CommentLoadSuccessRunnable(CommentLoadRunnable.this).run();
            }
          });
        }
        else {
          // An empty page resets actionParam to the plain URL, shows shoperror7 and closes the
          // dialog. The flag keeps its flipped value, and the old comments stay in the list.
          WeShopCommentListView.getRequest(this.commentListView).actionParam = WeShopCommentListView.getBaseUrl(this.commentListView);

          WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.shoperror7), Toast.LENGTH_SHORT).show();
            }
          });
          WeShopCommentListView.getHandler(this.commentListView).post(new CommentLoadFailRunnable(this));
        }
      } else {
        // A failed status undoes the flip made above, restoring the flag's value from before this
        // run.
        WeShopCommentListView.setSelfOnly(this.commentListView, !WeShopCommentListView.isSelfOnly(this.commentListView));
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentLoadFailRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Exceptions, including those from a null result, are printed and close the dialog; the flag
      // keeps its flipped value.
      WeShopCommentListView.getHandler(this.commentListView).post(new CommentLoadFailRunnable(this));
    }
  }
}
