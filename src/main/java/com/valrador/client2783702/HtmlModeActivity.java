/*
 * Runs a page-based screen around a web view and a start-up ad check. onCreate reads the
 * "HtmlMode" and "StartupAd" extras, finds the ad layout and the show button, records the display
 * height, resets the shared latch and starts AdPopupRunnable on a new thread. The toolbar buttons,
 * login settings, upload callback and drag state are not set here: other code stores and reads
 * them through the static getters and setters, which take the activity as their first argument.
 * The back key and picked-file results route through whatever those setters have stored.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdPopupRunnable;
import unnamed.HideViewRunnable2;
import unnamed.HistoryEntry;
import unnamed.HtmlModeConfig;
import unnamed.LoginPrefs;
import unnamed.StartupAd;

/**
 * HTML mode: the whole app is one web page (extra "HtmlMode"), with a toolbar and floating back
 * and hide buttons; back on the first page leaves the app after asking. The start-up ad (extra
 * "StartupAd") is shown over it first when it is due.
 */
public class HtmlModeActivity extends Activity {
	/** Released once the start-up ad is shown or is not to be shown. */
	private static CountDownLatch latch = new CountDownLatch(1);

	public Handler handler = new Handler();
	public WebView webView;
	public String url;
	public String pageTitle;
	/**
	 * Both are read from the intent extras in onCreate and are null when the extra was not given.
	 */
	public HtmlModeConfig pageConfig;
	public StartupAd adInfo;
	/**
	 * Starts empty; nothing in this class pushes to it or pops from it.
	 */
	public Stack<HistoryEntry> history = new Stack<HistoryEntry>();

	private LoginPrefs loginPrefs;
	private ValueCallback uploadCallback;
	private boolean adShown;
	private View adView;
	/**
	 * Each of these stays null until its static setter runs; onKeyDown checks backButton for
	 * exactly that case.
	 */
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView menuButton;
	private ImageView refreshButton;
	private ImageView hideButton;
	private ImageView shareButton;
	private View showButton;
	/**
	 * Drag state for the floating buttons, kept here so separate listeners can share it: the last
	 * touch y, whether the finger moved, and whether a drag is in progress.
	 */
	private int lastTouchY;
	private boolean moved;
	private boolean dragging;
	private int maxBottom;
	/**
	 * One instance per activity, handed out by getHideRunnable, so code that posts it and code
	 * that removes it refer to the same object.
	 */
	private Runnable hideRunnable = new HideViewRunnable2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htmlmode);
		pageConfig = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlMode");
		adInfo = (StartupAd) getIntent().getSerializableExtra("StartupAd");
		adView = findViewById(R.id.advLayout);
		showButton = findViewById(R.id.show);
		maxBottom = getResources().getDisplayMetrics().heightPixels;
		// Replaced on every create, before the thread starts, so getLatch hands out a fresh count
		// of one that an earlier screen's release has not already opened.
		latch = new CountDownLatch(1);
		// Runs off the main thread, so waiting on the latch there does not block the UI.
		new Thread(new AdPopupRunnable(this)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Until a back button has been stored, the key gets the default handling instead of the
		// button's click.
		if (keyCode == KeyEvent.KEYCODE_BACK && backButton != null) {
			backButton.performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: a file picked for the page's upload field
		if (requestCode == 1 && uploadCallback != null) {
			// A cancelled pick or a missing intent still answers the callback, with null, so the
			// page's upload field is not left waiting.
			Uri picked = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			uploadCallback.onReceiveValue(picked);
			// Cleared so that a later result with request code 1 cannot answer the same callback
			// twice.
			uploadCallback = null;
		}
	}

	/**
	 * Static rather than per activity: it returns whichever latch the most recent onCreate made.
	 */
	public static CountDownLatch getLatch() {
		return latch;
	}

	public static View getAdView(HtmlModeActivity activity) {
		return activity.adView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static boolean isAdShown(HtmlModeActivity activity) {
		return activity.adShown;
	}

	public static void setAdShown(HtmlModeActivity activity, boolean shown) {
		activity.adShown = shown;
	}

	public static LoginPrefs getLoginPrefs(HtmlModeActivity activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(HtmlModeActivity activity, LoginPrefs prefs) {
		activity.loginPrefs = prefs;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static void setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static void setBackButton(HtmlModeActivity activity, ImageView button) {
		activity.backButton = button;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static void setForwardButton(HtmlModeActivity activity, ImageView button) {
		activity.forwardButton = button;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static void setMenuButton(HtmlModeActivity activity, ImageView button) {
		activity.menuButton = button;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static void setRefreshButton(HtmlModeActivity activity, ImageView button) {
		activity.refreshButton = button;
	}

	/** The floating button that folds the floating buttons away; it is dragged with back. */
	public static ImageView getHideButton(HtmlModeActivity activity) {
		return activity.hideButton;
	}

	public static void setHideButton(HtmlModeActivity activity, ImageView button) {
		activity.hideButton = button;
	}

	public static void setShareButton(HtmlModeActivity activity, ImageView button) {
		activity.shareButton = button;
	}

	/** The small button left when the floating buttons are folded away. */
	public static View getShowButton(HtmlModeActivity activity) {
		return activity.showButton;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	/** The lowest a dragged floating button may go. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.maxBottom;
	}
}
