/*
 * Fetches one page for a CListGridImgTxtView and routes the outcome back to the UI. It marks the
 * view as loading, stores the fetched page on the view and clears the pending-request flag. A
 * failed status is posted through the view's UI handler as a LoadSuccessTask with that status and
 * its message, while a successful page goes to refreshContent. Any exception dismisses progress,
 * clears the loading flag and posts a LoadErrorDialogTask.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

public final class DataLoadTask implements Runnable {
    final CListGridImgTxtView view;

    public DataLoadTask(CListGridImgTxtView view1) {
        this.view = view1;
    }


    public final void run() {
        // Set before the fetch; in this method only the exception path clears it again.
        CListGridImgTxtView.setLoading(this.view, true);

        try {


            String targeturlString = "";
            // 读取url
            CListGridImgTxtView.setPageData(this.view, ImageUtils.fetchPage(
                    CListGridImgTxtView.getActivity(this.view), CListGridImgTxtView.getRequest(this.view),
                    targeturlString, CListGridImgTxtView.getPage(this.view), 0,
                    CListGridImgTxtView.getPageSize(this.view)));

            // 加载结束
            CListGridImgTxtView.setRequestPending(this.view, false);



            // logic
            if ((CListGridImgTxtView.getPageData(this.view)).status.success == false) {
                // A failed status is shown as a prompt instead of refreshing the content.
                ActionDialogInfo result = (CListGridImgTxtView.getPageData(this.view)).status;
                String logicString = (CListGridImgTxtView.getPageData(this.view)).status.message;

                CListGridImgTxtView.getUiHandler(this.view).post(new LoadSuccessTask(this, result, logicString));
            } else
            {
                CListGridImgTxtView.refreshContent(this.view);
            }
        } catch (Exception e) {
            CListGridImgTxtView.getProgressDialog(this.view).dismiss();
            CListGridImgTxtView.setLoading(this.view, false);
            // Passing this task lets the dialog's retry and close listeners reach the view through
            // owner.view.
            CListGridImgTxtView.getUiHandler(this.view).post(new LoadErrorDialogTask(this, e));
        }
    }


}
