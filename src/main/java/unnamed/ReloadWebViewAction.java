/*
 * Action callback that reloads whatever the content view's WebView is currently showing.
 */
package unnamed;

import com.valrador.client2783702.view.ContentShowView;

public final class ReloadWebViewAction implements ActionCallback {

    private ContentShowView view;

    public ReloadWebViewAction(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        view.webView.reload();
    }
}
