package com.valrador.client2783702;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The application: the login state, the cart count and the open activities, shared by all
 * screens.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	/** Tracks the open activities so that the app can close them all. */
	public static MyApplication appManager;
	public static Activity currentActivity;
	public static Context currentContext;
	public static boolean isLoggedIn;
	public static boolean loginHandled;
	public static String loginUserId;
	public static String loginUserName;
	public static String loginUserToken;
	public static int cartCount;
	public static int warnCount;
	/** WeChat's API, when the app registered with WeChat (none here): asked before sharing to WeChat. */
	public static com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	/** Whether users can follow each other: a personal centre shows its follow button. */
	public static boolean followEnabled = true;
	/** The build variant; 26 shows badges on the footer instead of the options button. */
	public static int variant;
	public boolean mapPermissionGranted = true;
	private boolean initializing = true;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appManager = this;
		currentContext = this;
		registerActivityLifecycleCallbacks(this);
		// the web views' clients sync cookies after each page
		android.webkit.CookieSyncManager.createInstance(this);
	}

	public static void setFlag(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}

	/** Finishes every open activity. */
	public void exitAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	public void exitApp() {
		exitAll();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
		currentContext = activity;
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
