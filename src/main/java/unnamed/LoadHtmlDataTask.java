/*
 * Blocks network images on the view's WebView, then loads the view's generated HTML as utf-8
 * text/html with an empty base URL. Any exception is swallowed.
 */
package unnamed;

import com.valrador.client2783702.view.ContentShowView;

public final class LoadHtmlDataTask implements Runnable {

    private ContentShowView view;

    public LoadHtmlDataTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            view.webView.getSettings().setBlockNetworkImage(true);
            ImageUtils.log("ZhuiDebug", "ReadyLoadData");
            view.webView.loadDataWithBaseURL("", view.getHtml(), "text/html", "utf-8", "");
            ImageUtils.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
