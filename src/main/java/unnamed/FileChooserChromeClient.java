/*
 * Chrome client for the main activity's WebView that answers page file-upload requests and
 * JavaScript alerts. Each openFileChooser variant stores the page's callback on the activity. It
 * then launches a system chooser for openable content with request code 3, so the activity's
 * result handling can deliver the picked file to that callback. The two- and three-argument
 * variants restrict the chooser to images and replace any stored callback. The one-argument
 * variant accepts any type but does nothing while a callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyWebChromeClient;
import com.valrador.client2783702.main;

public final class FileChooserChromeClient extends MyWebChromeClient {
   private main activity;

   public FileChooserChromeClient(main activity, WebChromeClient client) {
      super(client);
      this.activity = activity;
   }

   @Override
   public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
      main.setUploadCallback(this.activity, callback);
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("image/*");
      // acceptType and capture are not consulted; the chooser is fixed to images.
      this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.messagestring12)), 3);
   }

   @Override
   public final void openFileChooser(ValueCallback callback, String acceptType) {
      main.setUploadCallback(this.activity, callback);
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("image/*");
      this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.messagestring12)), 3);
   }

   @Override
   public final void openFileChooser(ValueCallback callback) {
      // While an earlier callback is still stored, this request is skipped and only the first
      // pending callback is kept.
      if(main.getUploadCallback(this.activity) == null) {
         main.setUploadCallback(this.activity, callback);
         Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.addCategory("android.intent.category.OPENABLE");
         intent.setType("*/*");
         this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.selectfile)), 3);
      }

   }

   @Override
   public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      AlertDialog.Builder builder = (new AlertDialog.Builder(this.activity)).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new CloseDialogListener(this));
      builder.setCancelable(false);
      builder.create();
      builder.show();
      // Cancelling the JsResult right after showing the dialog lets the page's script continue
      // without waiting for the user to close it.
      result.cancel();
      // Returning true marks the alert as handled, so the WebView shows no default dialog of its
      // own.
      return true;
   }
}
