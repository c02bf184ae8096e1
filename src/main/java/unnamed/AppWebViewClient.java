/*
 * Drives the activity's WebView. It logs page starts, cancels any page with a certificate error,
 * shows the main interface once a page finishes, and intercepts link navigation. Each requested
 * URL is classified by ImageUtils.parseUrl. Action and action-group URLs run their configured
 * items through ActionHandler against the activity's app data. Only URLs flagged for in-view
 * opening fall back to the default WebView loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class AppWebViewClient extends WebViewClient {
   private main activity;

   public AppWebViewClient(main activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      ImageUtils.log("ZhuiDebug", "onPageStarted:" + url);
   }

   @Override
   public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling stops the load on every certificate error instead of proceeding.
      handler.cancel();
   }

   /**
    * Re-enables network and automatic image loading, then shows the WebView. It swaps the splash
    * and logo for the footer list and category views, marks the page loaded and clears the loading
    * state. Last, it flushes cookies to persistent storage.
    */
   @Override
   public final void onPageFinished(WebView view, String url) {
      ImageUtils.log("ZhuiDebug", "onPageFinished");
      super.onPageFinished(view, url);
      view.getSettings().setBlockNetworkImage(false);
      view.getSettings().setLoadsImagesAutomatically(true);
      view.setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
      this.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
      this.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
      main.setPageLoaded(true);
      main.setLoading(this.activity, false);
      CookieSyncManager.getInstance().sync();
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      ImageUtils.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
      UrlAction action = ImageUtils.parseUrl(this.activity, url);
      if(action.type == UrlActionType.ACTION) {
         // The index in action.value is checked against the item count, so an index past the end
         // is ignored. A non-numeric value makes parseInt throw.
         if(main.getAppData(this.activity).actionItems.size() > Integer.parseInt(action.value)) {
            ActionItem item = (ActionItem)main.getAppData(this.activity).actionItems.get(Integer.parseInt(action.value));
            ActionHandler.handle(this.activity, item, null);
         }
      } else if(action.type == UrlActionType.ACTIONGROUP) {
         int groupId = Integer.parseInt(action.value);
         boolean found = false;

         // The loop does not stop at the first match, so every group sharing the id triggers its
         // handler.
         for(int index = 0; index < main.getAppData(this.activity).actionGroups.size(); ++index) {
            if(((ActionGroup)main.getAppData(this.activity).actionGroups.get(index)).id == groupId) {
               // A group with several items opens its first item with options carrying the whole
               // group. A single-item group opens its item without options. An empty group runs
               // nothing but still counts as found.
               if(((ActionGroup)main.getAppData(this.activity).actionGroups.get(index)).items.size() > 1) {
                  ItemOptions options = new ItemOptions(true, (ActionGroup)main.getAppData(this.activity).actionGroups.get(index), null);
                  ActionHandler.handle(this.activity, (ActionItem)((ActionGroup)main.getAppData(this.activity).actionGroups.get(index)).items.get(0), options);
                  found = true;
               } else {
                  if(((ActionGroup)main.getAppData(this.activity).actionGroups.get(index)).items.size() == 1) {
                     ActionHandler.handle(this.activity, (ActionItem)((ActionGroup)main.getAppData(this.activity).actionGroups.get(index)).items.get(0), null);
                  }
                  found = true;
               }
            }
         }

         if(!found) {
            // For an unknown group id, the id is passed back to the parser as an actionitems URL,
            // and the returned action is discarded.
            ImageUtils.parseUrl(this.activity, "actionitems:" + groupId);
         }
      } else if(action.openInWebView) {
         // Deferring to the default lets the WebView load the URL itself. Every other path returns
         // true, consuming the navigation.
         return super.shouldOverrideUrlLoading(view, url);
      }

      return true;
   }
}
