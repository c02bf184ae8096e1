/*
 * Web chrome client for the content page that opens a system file picker when the page asks for an
 * upload, and shows JavaScript alerts as native dialogs. Each chooser overload keeps the WebView's
 * callback in the ContentShowView's mUploadMessage. It then starts the picker on the view's
 * activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.MyWebChromeClient;
import com.valrador.client2783702.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient
{
	private ContentShowView contentView;
	
	public ContentChromeClient(ContentShowView view, WebChromeClient client)
	{
		super(client);
		contentView = view;
	}

    @Override
    public final void openFileChooser( ValueCallback uploadMsg, String acceptType )
    {
    	// The accept type is ignored. This overload always asks for images and replaces any
    	// callback still pending.
    	contentView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	contentView.context.startActivityForResult( Intent.createChooser( i, contentView.context.getString(R.string.messagestring12) ), 1 );

    }
    
    @Override
    public final void openFileChooser( ValueCallback uploadMsg )
    {
    	// Unlike the other overloads, this one does nothing while an earlier upload callback is
    	// still pending, and it accepts any file type.
    	if(contentView.mUploadMessage == null) {
    		contentView.mUploadMessage = uploadMsg;
    		Intent i = new Intent( Intent.ACTION_GET_CONTENT );
    		i.addCategory( Intent.CATEGORY_OPENABLE );
    		i.setType( "*/*" );
    		contentView.context.startActivityForResult( Intent.createChooser( i, contentView.context.getString(R.string.selectfile) ), 1 );
    	}
    }

    @Override
    public final void openFileChooser( ValueCallback uploadMsg,  String acceptType, String capture )
    {
    	// Like the two-argument overload, this ignores both acceptType and capture and replaces
    	// any pending callback.
    	contentView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	contentView.context.startActivityForResult( Intent.createChooser( i, contentView.context.getString(R.string.messagestring12) ), 1 );
    }
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
        // The dialog is built on MyApplication.currentActivity, not on the view's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setNegativeButton(R.string.close, new ContentMenuCloseListenerAlias(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Cancelling the result at once lets the script continue without waiting for the dialog to
        // close. Returning true tells the WebView the alert was handled here, so it shows no
        // dialog of its own.
        result.cancel();
        return true;
	}
}
