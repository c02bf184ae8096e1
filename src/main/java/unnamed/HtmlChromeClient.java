/*
 * Chrome client for the HTML screen. It answers file-upload requests from web pages by storing the
 * web view's callback on the activity and starting a system content picker with request code 1. It
 * also shows JavaScript alerts as native dialogs. The two openFileChooser overloads that take an
 * accept type ignore it and always ask for images. The one-argument form accepts any file type,
 * but only when no callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.HtmlModeActivity;
import com.valrador.client2783702.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{
	private HtmlModeInitRunnable owner;
	
	HtmlChromeClient(HtmlModeInitRunnable rb, WebChromeClient cc)
	{
		super(cc);
		owner = rb;
	}

	public final void openFileChooser(ValueCallback uploadFile, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(owner.holder.activity, uploadFile);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.messagestring12)), 1);
	}
	public final void openFileChooser(ValueCallback uploadFile, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(owner.holder.activity, uploadFile);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.messagestring12)), 1);
	}

	public final void openFileChooser(ValueCallback uploadFile)
	{
		// A stored callback blocks a second picker, so a repeated request is ignored until the
		// activity's callback is null again.
		if(HtmlModeActivity.getUploadCallback(owner.holder.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(owner.holder.activity, uploadFile);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			owner.holder.activity.startActivityForResult(Intent.createChooser(intent, owner.holder.activity.getString(R.string.selectfile)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.activity)
		.setTitle(R.string.prompt)
		.setMessage(message)
		.setNegativeButton(R.string.close,new JsAlertCloseListener(this));	
		// The alert offers only a close button and cannot be dismissed with back.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Cancelling releases the waiting page right away. Returning true stops the WebView from
		// showing its default alert as well.
		result.cancel();
		return true;
	}
}
