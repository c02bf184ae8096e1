/*
 * Opens a tapped image's link as a fresh first page. It sets page 1 and the request's target URL,
 * and sets clear-on-load so PageRefreshTask empties both lists instead of appending. It then shows
 * progress and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListGridImgTxtView;

final class ImageItemClickListener implements View.OnClickListener {
    private ImageGridAdapter owner;
    private ArticleItem item;

    ImageItemClickListener(ImageGridAdapter adapter, ArticleItem item) {
        this.owner = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setPage(this.owner.view, 1);
        CListGridImgTxtView.getRequest(this.owner.view).targetUrl = item.link;
        CListGridImgTxtView.setClearOnLoad(this.owner.view, true);
        CListGridImgTxtView.getProgressDialog(this.owner.view).show();
        (new Thread(CListGridImgTxtView.getLoadTask(this.owner.view))).start();
    }
}
