package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.AppConfig;
import unnamed.FadeOutRunnable;
import unnamed.HttpClient;
import unnamed.ImageUtils;
import unnamed.LoginPrefs;
import unnamed.RequestUrlBuilder;
import unnamed.Settings;
import unnamed.StartupAd;
import unnamed.StartupAdRunnable;

/**
 * A Cordova page: a Cordova web view that opens the address of the extra "url" (a start page in
 * the app's assets, file:///android_asset/www/…), after the app config's start-up ad when that is
 * due.
 */
public class PhoneGap extends Activity {
	/** Released once it is known whether the ad shows (its picture loaded, or no ad is due). */
	private static CountDownLatch decisionLatch = new CountDownLatch(1);
	/** Released once the ad is closed, by a touch or by its timer, or when none shows. */
	private static CountDownLatch closeLatch = new CountDownLatch(1);

	public Handler handler = new Handler();
	public StartupAd adConfig;
	public LinearLayout adLayout;
	public ImageView adImage;

	private LoginPrefs prefs;
	private boolean adDue;
	private FrameLayout root;
	private CordovaWebView appView;
	private Runnable hideTask = new FadeOutRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		decisionLatch = new CountDownLatch(1);
		closeLatch = new CountDownLatch(1);
		new Thread(new Runnable() {
			public void run() {
				loadAdConfig();
				new StartupAdRunnable(PhoneGap.this).run();
			}
		}).start();
	}

	/** Reads the start-up ad from the app's config; without it, no ad shows. */
	private void loadAdConfig() {
		try {
			String url = RequestUrlBuilder.resolveApiUrl(this, "") + "/content/Index." + RequestUrlBuilder.responseFormat
					+ "?" + RequestUrlBuilder.buildQueryString(this);
			adConfig = new AppConfig(HttpClient.request(this, url, 0, true, false), new Settings(getSharedPreferences("settings", MODE_PRIVATE))).startupAd;
		} catch (Exception e) {
			ImageUtils.log("no start-up ad: " + e);
		}
	}

	/** The page: the Cordova web view, with room for the ad over it. */
	public static FrameLayout buildContentView(PhoneGap activity) {
		if (activity.root == null) {
			activity.root = new FrameLayout(activity);
			activity.appView = new CordovaWebView(activity);
			activity.root.addView(activity.appView, new FrameLayout.LayoutParams(-1, -1));
		}
		return activity.root;
	}

	public static FrameLayout getRootLayout(PhoneGap activity) {
		return activity.root;
	}

	/** Shows the page, with the ad over it while that is up. */
	public static void displayAd(PhoneGap activity) {
		if (activity.root == null || activity.root.getParent() == null) {
			activity.setContentView(buildContentView(activity));
		}
		if (activity.adLayout != null) {
			activity.adLayout.bringToFront();
		}
	}

	public static void openUrl(PhoneGap activity, String url) {
		activity.appView.loadUrl(url);
	}

	/** The task that fades the ad out; the same each time, so that a touch can cancel it. */
	public static Runnable createHideTask(PhoneGap activity) {
		return activity.hideTask;
	}

	public static CountDownLatch decisionLatch() {
		return decisionLatch;
	}

	public static CountDownLatch closeLatch() {
		return closeLatch;
	}

	public static LoginPrefs getPrefs(PhoneGap activity) {
		return activity.prefs;
	}

	public static void setPrefs(PhoneGap activity, LoginPrefs prefs) {
		activity.prefs = prefs;
	}

	public static boolean isAdDue(PhoneGap activity) {
		return activity.adDue;
	}

	/** The ad's picture is loaded: the ad shows and is due to be hidden. */
	public static void setSplashImageLoaded(PhoneGap activity, boolean loaded) {
		activity.adDue = loaded;
	}
}
