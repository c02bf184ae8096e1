package com.valrador.client2783702.view;

import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.TouchLayout;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.DownloadConfirmListener2;
import unnamed.DragTouchListener;
import unnamed.FileChooserChromeClient2;
import unnamed.HistoryEntry;
import unnamed.InnerBackClickListener;
import unnamed.InnerBarTouchListener;
import unnamed.InnerFileChooserResultListener;
import unnamed.InnerForwardClickListener;
import unnamed.InnerReloadClickListener;
import unnamed.InnerTitleCallback;
import unnamed.InnerTouchListener;
import unnamed.InnerWebViewClient;

/**
 * The in-app browser: shows the web page that an action item names (its ActionParam) with a
 * toolbar (back, forward, reload). A touch on the page folds the toolbar into two floating
 * buttons (back, and one that brings the toolbar back), which can be dragged up and down. The
 * page's title shows in the screen's title bar.
 */
public class InnerWebView extends TouchLayout {
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler = new Handler();
	public ValueCallback<Uri> mUploadMessage;
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public String OrgTitle = "";
	public View toolbar;
	public View goback;
	public View menu;
	public ImageView forward;
	public int screenHeight;
	/** The last raw Y of a drag of the floating buttons. */
	public int webviewtool_y;
	public boolean canscroll;
	/** Set when a touch on a floating button moved it, so that its release is no tap. */
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(BaseActivity context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.innerwebview, this, true);
		webView = (WebView) findViewById(R.id.webview);
		toolbar = findViewById(R.id.toolbar);
		goback = findViewById(R.id.goback);
		menu = findViewById(R.id.menu);
		forward = (ImageView) findViewById(R.id.forward);
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	/** Opens the page of item's ActionParam. */
	public void bind(BaseActivity activity, ActionItem item) {
		context.pageView = this;
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportZoom(true);
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadConfirmListener2(this));
		webView.setOnTouchListener(new InnerTouchListener(this, item));
		findViewById(R.id.back).setOnClickListener(new InnerBackClickListener(this));
		forward.setOnClickListener(new InnerForwardClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new InnerReloadClickListener(this));
		goback.setOnTouchListener(new InnerBarTouchListener(this));
		menu.setOnTouchListener(new DragTouchListener(this, item));
		activity.addResultListener(new InnerFileChooserResultListener(this));
		activity.setResumeCallback(new InnerTitleCallback(this));
		webView.loadUrl(item.actionParam);
		activity.hideLoading();
	}
}
