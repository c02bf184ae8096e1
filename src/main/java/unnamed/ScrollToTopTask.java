/*
 * Scrolls the content WebView back to its top-left corner, then shows a long toast with the
 * loadingstring3 text in the content view's context.
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class ScrollToTopTask implements Runnable {

    private ContentWebViewClient owner;

    ScrollToTopTask(ContentWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.contentView.webView.scrollTo(0, 0);
        Toast.makeText(owner.contentView.context, owner.contentView.context.getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
    }
}
