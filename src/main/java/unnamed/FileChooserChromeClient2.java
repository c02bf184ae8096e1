/*
 * Routes file chooser requests from web pages to the system content picker, and shows page alerts
 * as native dialogs. Each openFileChooser overload stores the page's callback on the InnerWebView
 * as mUploadMessage and starts a chooser under request code 1. The activity's result handling is
 * left to answer that callback. The two overloads that take an accept type always pick images,
 * while the one-argument overload accepts any type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.MyWebChromeClient;
import com.valrador.client2783702.view.InnerWebView;

	public final class FileChooserChromeClient2 extends MyWebChromeClient {
		private InnerWebView webView;
		
				public FileChooserChromeClient2(InnerWebView webView, WebChromeClient client) {
					super(client);
					this.webView = webView;
				}
				
				@Override
				@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
				public final void openFileChooser(ValueCallback<Uri> uploadCallback,
								String acceptType, String capture)
				{
					// Any callback still pending is replaced without being answered.
					webView.mUploadMessage = uploadCallback;
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.setType("image/*");
					webView.context.startActivityForResult(
						Intent.createChooser(intent,
						webView.context.getString(R.string.messagestring12)), 1);
				}
				
				@Override
				@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
				public final void openFileChooser(ValueCallback<Uri> uploadCallback,
								String acceptType)
				{
					webView.mUploadMessage = uploadCallback;
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.setType("image/*");
					webView.context.startActivityForResult(
								Intent.createChooser(intent,
								webView.context.getString(R.string.messagestring12)), 1);
				}
				
				@Override
				public final void openFileChooser(ValueCallback<Uri> uploadCallback)
				{
					// Unlike the overloads above, this one opens no new chooser while
					// mUploadMessage is non-null, so the first pending request keeps its slot.
					if (webView.mUploadMessage != null)
						return;
					webView.mUploadMessage = uploadCallback;
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.setType("*/*");
					webView.context.startActivityForResult(
									Intent
									.createChooser(intent, webView.context
										.getString(R.string.selectfile)), 1);
				}

		@Override
		public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			AlertDialog.Builder builder;
			// The dialog is shown on MyApplication.currentActivity rather than on the web view's
			// context.
			builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseListener(this));
			builder.setCancelable(true);
			builder.create();
			builder.show();
			// The JsResult is cancelled at once, so the page does not wait on the dialog.
			// Returning true tells the WebView that the alert was handled here.
			result.cancel();
			return true;
		}
	}
