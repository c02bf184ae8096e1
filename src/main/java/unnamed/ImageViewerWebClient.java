/*
 * A WebView client for the image viewer. It turns page load errors into a long toast made of the
 * wrong string and the WebView's error description. When a page finishes loading, it only calls
 * the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.ImageViewerActivity;

/**
 * WebView 客户端
 * 
 *
 */
public final class ImageViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Only the description reaches the user; errorCode and failingUrl are not shown.
        Toast.makeText(this.activity,
                this.activity.getString(R.string.wrong) + ": " + description,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
