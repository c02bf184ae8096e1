/*
 * Hands the file picked in the chooser back to the inner web view's pending upload callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valrador.client2783702.view.InnerWebView;

public final class InnerFileChooserResultListener implements ActivityResultListener
{
	private InnerWebView webView;
	
	public InnerFileChooserResultListener(InnerWebView view)
	{
		webView = view;
	}
	
	@TargetApi(7)
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results for any other request code, or with no callback waiting, are ignored.
		if( requestCode != 1 || webView.mUploadMessage == null )
		{
			return;
		}
		Uri result = null;
		// A cancelled pick or missing data sends null, which releases the callback without a file.
		if( data != null && resultCode == Activity.RESULT_OK )
		result = data.getData();
		webView.mUploadMessage.onReceiveValue( result );
		// Clearing the callback keeps a later result from reaching it a second time.
		webView.mUploadMessage = null;
	}
}
