/*
 * Sets up the HTML page screen of HtmlModeActivity. It resets the title, copies the URL from the
 * page config, stores the toolbar views through the activity's setters, and then configures and
 * loads the web view. Listeners created here keep this runnable and reach the activity through
 * holder, so they read webView and the buttons when an event arrives, not when they are created.
 * The toolbar buttons get listeners only when the page config enables the toolbar.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.HtmlModeActivity;
import com.valrador.client2783702.JavascriptInterface;

final class HtmlModeInitRunnable implements Runnable {
    /**
     * Gives the listeners created here a path to the activity, which is why it is package-visible.
     */
    final AdPopupRunnable holder;

    HtmlModeInitRunnable(AdPopupRunnable holderIn) {
        holder = holderIn;
    }

    @Override
    public final void run() {
        holder.activity.pageTitle = "";
        
        // The activity's url field is what gets loaded and logged at the end of this method.
        holder.activity.url = holder.activity.pageConfig.url;
        
        // Each setter stores a view on the activity, so these calls must come before the getters
        // below and before any listener uses the views.
        HtmlModeActivity.setToolbar(holder.activity, (LinearLayout) holder.activity.findViewById(R.id.toolbar));
        HtmlModeActivity.setBackButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.back));
        HtmlModeActivity.setForwardButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.forward));
        HtmlModeActivity.setMenuButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.menu));
        HtmlModeActivity.setRefreshButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.refresh));
        HtmlModeActivity.setHideButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.goback));
        HtmlModeActivity.setShareButton(holder.activity, (ImageView) holder.activity.findViewById(R.id.share));
        
        // The show button is hidden whether or not the toolbar is enabled.
        HtmlModeActivity.getShowButton(holder.activity).setVisibility(View.GONE);
        
        // When the toolbar is disabled, back, forward and menu get no listeners and keep their
        // visibility, while refresh and hide are removed from the layout.
        if (holder.activity.pageConfig.toolbarEnabled) {
            HtmlModeActivity.getBackButton(holder.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(holder.activity).setOnClickListener(new HtmlForwardClickListener(this));
            HtmlModeActivity.getMenuButton(holder.activity).setOnClickListener(new HtmlMenuClickListener(this));
            HtmlModeActivity.getRefreshButton(holder.activity).setOnClickListener(new HtmlRefreshClickListener(this));
            HtmlModeActivity.getRefreshButton(holder.activity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getHideButton(holder.activity).setOnTouchListener(new HtmlDragTouchListener(this));
        } else {
            HtmlModeActivity.getRefreshButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHideButton(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getShowButton(holder.activity).setVisibility(View.GONE);
        }
        // webView is assigned only here, after the listeners above exist; those listeners read it
        // on each event rather than when they are built.
        holder.activity.webView = (WebView) holder.activity.findViewById(R.id.contentwebview);
        // JavaScript must be on for page scripts to reach the interface added below.
        holder.activity.webView.getSettings().setJavaScriptEnabled(true);
        holder.activity.webView.getSettings().setSaveFormData(false);
        holder.activity.webView.getSettings().setSavePassword(false);
        holder.activity.webView.getSettings().setSupportZoom(false);
        holder.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        holder.activity.webView.requestFocus(View.FOCUS_DOWN);
        // Database and DOM storage let page scripts keep data locally.
        holder.activity.webView.getSettings().setDatabaseEnabled(true);
        holder.activity.webView.getSettings().setDomStorageEnabled(true);
        holder.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        holder.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
        holder.activity.webView.setDownloadListener(new DownloadStartListener(this));
        holder.activity.webView.getSettings().setSupportMultipleWindows(false);
        holder.activity.webView.getSettings().setUseWideViewPort(true);
        holder.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        holder.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the activity's JavascriptInterface through the global name zhuievent.
        holder.activity.webView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");
        holder.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Images from the network are not fetched while this block is set.
        holder.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loading comes last, so every setting and client is in place before the first request.
        holder.activity.webView.loadUrl(holder.activity.url);
        ImageUtils.log("ZhuiDebug", holder.activity.url);
    }
}
