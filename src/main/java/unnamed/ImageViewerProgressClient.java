/*
 * Forwards WebView load progress to the activity's progress bar. Progress on a 0–100 scale is
 * multiplied by 100 to fit the activity's 0–10000 range; for example, 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valrador.client2783702.ImageViewerActivity;

/**
 * 当前页面载入的通知
 */
public final class ImageViewerProgressClient extends WebChromeClient 
{
	private ImageViewerActivity activity;
	
	public ImageViewerProgressClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		activity.setProgress(newProgress * 100);
	}
}
