/*
 * The launcher activity: onCreate fixes a push token, binds the layout's views, asks for network
 * location updates and starts a StartupMonitor thread. loadContent fetches the config from the
 * content index and posts, to a handler on the main looper, the runnables that build whichever
 * home the config asks for, then checks for an update. The latches, handler and preferences are
 * static so helper classes reach them through the getters, and most instance state is exposed to
 * those helpers through static accessors that take the activity.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

import org.apache.cordova.CordovaWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppWebViewClient;
import unnamed.CartCountTask;
import unnamed.ColorRevealer;
import unnamed.ContentLoader;
import unnamed.CordovaStarter;
import unnamed.DownloadConfirmListener;
import unnamed.ErrorRetryDialog;
import unnamed.FadeOutRunnable2;
import unnamed.FileChooserChromeClient;
import unnamed.FocusOnTouchListener;
import unnamed.GpsLocationListener;
import unnamed.HttpClient;
import unnamed.IconGridAdapter;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.LoginCheckTask;
import unnamed.LoginPrefs;
import unnamed.RequestUrlBuilder;
import unnamed.Settings;
import unnamed.StartupMonitor;
import unnamed.StartupTask;
import unnamed.UpdateNoticeDialog;
import unnamed.UpdateResponse;

/**
 * The launcher: a splash while the login is settled and the app's config is fetched, then the home
 * screen (an html page, a module page or the menu of action groups) over the footer bar.
 */
public class main extends Activity {

	/** This install's push token. */
	public static String pushToken;
	/** Set once a stored login was found. */
	public static boolean registered;
	/** Set when this start registered a new user. */
	public static boolean autoRegistered;

	/**
	 * Bound to the main looper, so runnables posted from any thread run on the UI thread, where
	 * views may be touched.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	/** Released once the login is settled, by the stored login or the registration. */
	private static CountDownLatch latch = new CountDownLatch(1);
	/** Released once the start-up icon is loaded or has failed. */
	private static CountDownLatch loadLatch = new CountDownLatch(1);
	/**
	 * Wraps the "push" preferences; set in onCreate and read by other classes through getSpUtil.
	 */
	private static LoginPrefs spUtil;
	private static boolean contentReady;
	private static boolean pageLoaded;

	public ImageLoader imageLoader = new ImageLoader();
	/** The Cordova home page's web view (R.id.cordovaWebView), set by CordovaStarter. */
	public CordovaWebView cordovaWebView;

	private AppConfig config;
	private Settings settings;
	private boolean loading;
	private LoginPrefs loginPrefs;
	/**
	 * Rows for the menu adapters, one HashMap per action group with ItemImage, ItemText and
	 * ItemComment keys; replaced whole by loadContent.
	 */
	private ArrayList menuItems = new ArrayList();
	private IconGridAdapter footerAdapter;
	private CartCountTask cartCountTask;
	private LoginCheckTask loginCheckTask;
	private GridView footerGrid;
	private GridView menuGrid;
	private ListView menuList;
	private ViewGroup moduleContainer;
	private ModulePageLayout moduleBuilder;
	private WebView htmlWebView;
	private View splashView;
	private View overlayView;
	private View colorRevealView;
	private boolean iconLoaded;
	private Location location;
	private LocationManager locationManager;
	private GpsLocationListener locationListener;
	/**
	 * A web page's pending file-field callback; answered and cleared in onActivityResult under
	 * request code 3.
	 */
	private ValueCallback uploadCallback;

	/**
	 * Lets start-up code run loadContent as a Runnable, handed out by getLoadContentRunnable.
	 */
	private final Runnable loadContentRunnable = new Runnable() {
		public void run() {
			loadContent(main.this);
		}
	};
	private final Runnable hideOverlayRunnable = new Runnable() {
		public void run() {
			overlayView.setVisibility(View.GONE);
		}
	};
	/** Opens the content that a notice's View names (AlarmOpenMainListener's "ZhuiType", "ZhuiID"), once. */
	private final Runnable openNoticeRunnable = new Runnable() {
		public void run() {
			// ZhuiType 0, or absent, means there is no notice to open.
			if (getIntent().getIntExtra("ZhuiType", 0) != 0) {
				ActionItem item = new ActionItem();
				item.type = getIntent().getIntExtra("ZhuiType", 0);
				item.actionId = getIntent().getIntExtra("ZhuiID", 0);
				// Only ZhuiType is removed, and ZhuiID is read only when ZhuiType is nonzero, so a
				// later run of this runnable, as after another content load, does not open the
				// same item again.
				getIntent().removeExtra("ZhuiType");
				ActionHandler.handle(main.this, item, null);
			}
		}
	};
	private final Runnable revealEndRunnable = new Runnable() {
		public void run() {
			colorRevealView.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Fresh latches on each creation, since static ones already counted down by an earlier
		// instance would let waiters through at once.
		latch = new CountDownLatch(1);
		loadLatch = new CountDownLatch(1);
		spUtil = new LoginPrefs(getSharedPreferences("push", MODE_PRIVATE));
		pushToken = spUtil.getString("PushToken");
		// An empty stored token means none was made yet; a random UUID without dashes is created
		// and stored so later starts reuse it.
		if (pushToken.equals("")) {
			pushToken = UUID.randomUUID().toString().replace("-", "");
			spUtil.putString("PushToken", pushToken);
		}
		settings = new Settings(getSharedPreferences("settings", MODE_PRIVATE));
		footerGrid = (GridView) findViewById(R.id.footergrid);
		menuGrid = (GridView) findViewById(R.id.menugrid);
		menuList = (ListView) findViewById(R.id.menulist);
		moduleContainer = (ViewGroup) findViewById(R.id.modulecontainer);
		moduleBuilder = (ModulePageLayout) findViewById(R.id.modulepage);
		htmlWebView = (WebView) findViewById(R.id.htmlwebview);
		splashView = findViewById(R.id.splash);
		overlayView = findViewById(R.id.overlay);
		colorRevealView = findViewById(R.id.colorreveal);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new GpsLocationListener(this);
		try {
			// Network-provider updates at most every 60 seconds or 100 metres; if the request
			// throws, the failure is logged and the app goes on without location.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, locationListener);
		} catch (Exception e) {
			ImageUtils.log("no location: " + e);
		}
		// Set before the monitor thread starts, so anything checking isLoading already sees the
		// start in progress.
		loading = true;
		new Thread(new StartupMonitor(this)).start();
	}

	@Override
	protected void onDestroy() {
		// Removes the updates requested in onCreate so the manager stops holding this listener.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves directly: it asks first, and confirming calls exitAll on the app
		// manager; returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							MyApplication.appManager.exitAll();
						}
					}).setNegativeButton(R.string.cancel, null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: the start's login or registration (RegPromptDialog) finished
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Marks the login settled, copies the stored login string into RequestUrlBuilder for
			// later requests, starts the session thread and releases the latch; any other result
			// code leaves the latch closed.
			registered = true;
			RequestUrlBuilder.encryptUserInfo = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
			initSession(this);
			latch.countDown();
		}
		// 3: a file picked for a web page's upload field
		if (requestCode == 3 && uploadCallback != null) {
			// A cancelled pick or a null intent passes null; the callback is then cleared so it is
			// answered only once.
			Uri picked = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			uploadCallback.onReceiveValue(picked);
			uploadCallback = null;
		}
	}

	/**
	 * Fetches the app's config and builds the home screen from it on the UI thread. A failure shows
	 * the error dialog with retry.
	 */
	public static void loadContent(main activity) {
		try {
			// Set again here because the error path below clears it.
			activity.loading = true;
			// The resolved API base, then /content/Index., the response format, and the common
			// query string built by RequestUrlBuilder.
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/content/Index."
					+ RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(activity);
			AppConfig config = new AppConfig(HttpClient.request(activity, url, 0, true, false), activity.settings);
			// A reply whose status is not a success becomes an exception carrying the server's
			// message, so it ends in the same error dialog as a network failure.
			if (!config.status.success) {
				throw new Exception(config.status.message);
			}
			// Rows are built in a local list and swapped in at once, so the field never holds a
			// half-filled list.
			ArrayList menuItems = new ArrayList();
			for (Object o : config.categories) {
				ActionGroup group = (ActionGroup) o;
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemImage", group.imageUrl);
				map.put("ItemText", group.name);
				map.put("ItemComment", group.comment);
				menuItems.add(map);
			}
			activity.menuItems = menuItems;
			activity.config = config;
			// Only one home is chosen: htmlMode first, then cordova, else the native content with
			// its fade-out and an optional colour reveal.
			if (config.htmlMode != null) {
				// HTML mode: the app is one web page
				Intent html = new Intent(activity, HtmlModeActivity.class);
				html.putExtra("HtmlMode", config.htmlMode);
				html.putExtra("StartupAd", config.startupAd);
				activity.startActivity(html);
			} else if (config.cordova != null) {
				// a Cordova home page from the app's assets
				handler.post(new CordovaStarter(activity));
			} else {
				handler.post(new ContentLoader(activity));
				handler.post(new FadeOutRunnable2(activity));
				if (config.colorReveal != null) {
					handler.post(new ColorRevealer(activity));
				}
			}
			// Posted after the home's runnables, so on the UI thread the notice's item opens once
			// those have run.
			handler.post(activity.openNoticeRunnable);
			// Runs after the content posts, so its dialog queues behind them; it catches its own
			// failures, so they never reach the retry dialog below.
			checkUpdate(activity);
		} catch (Exception e) {
			e.printStackTrace();
			activity.loading = false;
			handler.post(new ErrorRetryDialog(activity, e));
		}
	}

	/**
	 * Asks the backend for a newer version; one that was not yet answered today is offered for
	 * download.
	 */
	private static void checkUpdate(main activity) {
		try {
		String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/utility/Update."
				+ RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(activity);
		UpdateResponse update = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
		// Today's date as yyyy-MM-dd in the device's default time zone, compared with the stored
		// check date.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The notice is skipped only when both the offered version equals NotifyLastID and
		// NotifyLastCheckDate is today, so a new version or a new day shows it again.
		if (update.info.success && !(update.newVersion.equals(activity.settings.get("NotifyLastID"))
				&& today.equals(activity.settings.get("NotifyLastCheckDate")))) {
			String text = activity.getString(R.string.currentversion) + "：" + activity.getString(R.string.softversionshow)
					+ "\n" + activity.getString(R.string.newversion) + "：" + update.newVersion + "\n"
					+ activity.getString(R.string.updateinfo) + "：" + update.updateInfo;
			handler.post(new UpdateNoticeDialog(activity, update.downloadUrl, text, update.newVersion, today));
		}
		} catch (Exception e) {
			ImageUtils.log("update check failed: " + e);
		}
	}

	/** Starts what a settled login allows: the push token's binding and the push service. */
	public static void initSession(main activity) {
		// Started on its own thread so its work does not block the caller.
		new Thread(new StartupTask(activity)).start();
	}

	public static void afterAutoRegister(Context context) {
		// The context must be this activity, or the cast throws ClassCastException.
		initSession((main) context);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares the full class name of each running service the system reports; an empty list
		// gives false.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Readies the web view that shows the config's html page. */
	public static void prepareHtmlPage(main activity) {
		WebView view = activity.htmlWebView;
		// JavaScript is on for the page, and its navigation, chrome events, downloads and touches
		// go to objects that hold this activity.
		view.getSettings().setJavaScriptEnabled(true);
		view.setWebViewClient(new AppWebViewClient(activity));
		view.setWebChromeClient(new FileChooserChromeClient(activity, null));
		view.setDownloadListener(new DownloadConfirmListener(activity));
		view.setOnTouchListener(new FocusOnTouchListener(activity));
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static LoginPrefs getSpUtil() {
		return spUtil;
	}

	public static void setContentReady(boolean ready) {
		contentReady = ready;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static AppConfig getPageConfig(main activity) {
		return activity.config;
	}

	public static AppConfig getAppData(main activity) {
		return activity.config;
	}

	public static AppConfig getController(main activity) {
		return activity.config;
	}

	public static Settings getSettings(main activity) {
		return activity.settings;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static LoginPrefs getLoginPrefs(main activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(main activity, LoginPrefs prefs) {
		activity.loginPrefs = prefs;
	}

	public static ArrayList getMenuItems(main activity) {
		return activity.menuItems;
	}

	public static ArrayList getFooterItems(main activity) {
		// Throws NullPointerException if called before loadContent has stored a config.
		return activity.config.footer;
	}

	public static boolean isCartEnabled(main activity) {
		// Read from the settings built in onCreate.
		return activity.settings.cart;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.settings.badge;
	}

	public static IconGridAdapter getFooterAdapter(main activity) {
		return activity.footerAdapter;
	}

	public static void setFooterAdapter(main activity, IconGridAdapter adapter) {
		activity.footerAdapter = adapter;
	}

	public static CartCountTask getCartCountTask(main activity) {
		return activity.cartCountTask;
	}

	public static void setCartCountTask(main activity, CartCountTask task) {
		activity.cartCountTask = task;
	}

	public static LoginCheckTask getLoginCheckTask(main activity) {
		return activity.loginCheckTask;
	}

	public static void setLoginCheckTask(main activity, LoginCheckTask task) {
		activity.loginCheckTask = task;
	}

	public static GridView getFooterGrid(main activity) {
		return activity.footerGrid;
	}

	public static GridView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static ListView getMenuList(main activity) {
		return activity.menuList;
	}

	public static ListView getMenuListView(main activity) {
		return activity.menuList;
	}

	public static ViewGroup getModuleContainer(main activity) {
		return activity.moduleContainer;
	}

	public static ModulePageLayout getModuleBuilder(main activity) {
		return activity.moduleBuilder;
	}

	public static WebView getHtmlWebView(main activity) {
		return activity.htmlWebView;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static View getOverlayView(main activity) {
		return activity.overlayView;
	}

	public static View getColorRevealView(main activity) {
		return activity.colorRevealView;
	}

	public static Runnable getRevealEndRunnable(main activity) {
		return activity.revealEndRunnable;
	}

	public static Runnable getHideOverlayRunnable(main activity) {
		return activity.hideOverlayRunnable;
	}

	public static Runnable getDelayedTask(main activity) {
		return activity.hideOverlayRunnable;
	}

	public static Runnable getLoadContentRunnable(main activity) {
		return activity.loadContentRunnable;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static ValueCallback getUploadCallback(main activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(main activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}
}
