// Stand-in for Apache Cordova's CordovaWebView (org.apache.cordova:framework). The app casts a view
// of its layout to CordovaWebView and loads its start page into it, as Cordova 1.x-3.x allowed,
// where CordovaWebView was a WebView. In the served framework (10.x-14.x) CordovaWebView is an
// interface that no View implements, so that cast can't work with it; this stand-in is the web
// view of those versions, with the called members only.
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public CordovaWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	public CordovaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}
}
