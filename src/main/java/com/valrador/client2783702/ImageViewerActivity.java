package com.valrador.client2783702;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseActivityListener;
import unnamed.ImageViewerCommandListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerProgressClient;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarController;
import unnamed.RequestUrlBuilder;

/**
 * The image viewer: shows the picture that the extra "SourceID" names (its address, or the id of a
 * picture on the backend) at full size in a zoomable web view, with a menu bar to go home or save
 * the picture.
 */
public class ImageViewerActivity extends Activity {
	/** Shows and hides the menu bar. */
	public MenuBarController controller;

	private String imageUrl;
	private WebView webView;

	/** The address of the original of a picture, given by its address or its id on the backend. */
	public static String imageAddress(Context context, String source) {
		return RequestUrlBuilder.resolveApiUrl(context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U=" + Uri.encode(source)
				+ RequestUrlBuilder.buildQueryString(context);
	}

	/** The picture the viewer shows, as the extra "SourceID" gave it. */
	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageviewer);
		imageUrl = String.valueOf(getIntent().getExtras().get("SourceID"));

		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerProgressClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));

		ArrayList menuList = new ArrayList();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			menuList.add(item);
		}
		GridView menuBar = (GridView) findViewById(R.id.menubar);
		menuBar.setNumColumns(menuList.size());
		menuBar.setAdapter(new MenuBarAdapter(this, this, menuList));
		menuBar.setOnTouchListener(new ImageViewerTouchListener(this));
		controller = new MenuBarController(menuBar);

		findViewById(R.id.close).setOnClickListener(new CloseActivityListener(this));
		findViewById(R.id.command).setOnClickListener(new ImageViewerCommandListener(this));

		webView.loadUrl(imageAddress(this, imageUrl));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			controller.execute();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		controller.cancel();
		webView.destroy();
		super.onDestroy();
	}
}
