package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;

/** The in-app browser, HTML mode, the start-up ad, a page's file chooser and the Cordova pages. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
	private static final String NEWS = "http://127.0.0.1:8719/web/news.html";
	private static final String DEALS = "http://127.0.0.1:8719/web/deals.html";
	/**
	 * Replaced before every test; tests read its request log and change its config through it.
	 */
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	/** The in-app browser (type 2) on the page url. */
	private BaseActivity openBrowser(String url) {
		// BaseActivity gets the item through the "ActionItem" extra; with type 2 the tests expect
		// it to load actionParam into its R.id.webview.
		ActionItem item = new ActionItem();
		item.type = 2;
		item.title = "News";
		item.actionParam = url;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		// setup() runs create, start and resume, so the web view exists and loadUrl has been
		// called by the time this returns.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Plays the web engine, which Robolectric lacks: fetches the page that view loaded from the
	 * stand-in, puts it in the view's history and
	 * tells client it finished, with the page's title.
	 */
	private static void finishLoad(WebView view, WebViewClient client) throws Exception {
		// The shadow only records the url given to loadUrl; nothing has been fetched yet.
		String url = shadowOf(view).getLastLoadedUrl();
		String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		// With (?s) the dots span line breaks and the whole page is replaced by the group, so
		// "<html><title>Deals</title></html>" gives "Deals"; a page without a title tag would come
		// back unchanged.
		final String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
		// Without this entry the shadow's history stays empty, and the back and forward buttons
		// would have nothing to move through.
		shadowOf(view).pushEntryToHistory(url);
		// The client is handed this throwaway view, so any title it asks the view for is the
		// parsed one; the real view's shadow would not supply it.
		client.onPageFinished(new WebView(view.getContext()) {
			@Override
			public String getTitle() {
				return title;
			}
		}, url);
		// Runs whatever the client posted to the main thread, such as a title update, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static HtmlModeActivity startHtmlMode(BackendStandIn server) throws Exception {
		// Toolbar and AutoShowButtons set to 1 are what the HTML-mode tests rely on for back,
		// forward and refresh. The JSON is concatenated, which stays valid only because NEWS holds
		// no quotes.
		server.setConfig("HtmlMode", "{\"Url\": \"" + NEWS + "\", \"Toolbar\": 1, \"AutoShowButtons\": 1}");
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The intent appears only after main's start-up work, so waitFor keeps checking. peek
		// leaves it queued for the get that follows.
		StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(HtmlModeActivity.class.getName(), opened.getComponent().getClassName());
		return openHtmlMode(opened);
	}

	/**
	 * Also used to start the screen again with an earlier intent, as the ad test does.
	 */
	private static HtmlModeActivity openHtmlMode(Intent intent) throws Exception {
		final HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		// webView is set some time after setup returns, so callers must not touch it before this
		// wait.
		StartTest.waitFor(() -> html.webView != null);
		return html;
	}

	@Test
	public void browserShowsThePageTitleAndGoesBackForwardAndReloads() throws Exception {
		BaseActivity screen = openBrowser(NEWS);
		WebView web = screen.findViewById(R.id.webview);
		// The item's actionParam reached loadUrl unchanged.
		assertEquals(NEWS, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		finishLoad(web, client);
		assertEquals("Shop news", ((TextView) screen.findViewById(R.id.title)).getText().toString());

		// a link on the page opens in the browser
		assertFalse(client.shouldOverrideUrlLoading(web, DEALS));
		web.loadUrl(DEALS);
		finishLoad(web, client);
		assertEquals("Deals", ((TextView) screen.findViewById(R.id.title)).getText().toString());

		// The back, forward and refresh buttons are looked up from the web view's grandparent.
		View browser = (View) web.getParent().getParent();
		browser.findViewById(R.id.back).performClick();
		// History is NEWS then DEALS, so back calls goBack once; the shadow then sits on NEWS with
		// DEALS ahead, which canGoForward confirms.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(web.canGoForward());
		browser.findViewById(R.id.forward).performClick();
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		browser.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		// Only finishLoad's own fetch hit news.html: the browser's load and reload go through the
		// shadow, which sends nothing.
		assertEquals(1, server.requests().stream().filter(r -> r.startsWith("/web/news.html")).count());
	}

	@Test
	public void browserAsksBeforeADownload() throws Exception {
		BaseActivity screen = openBrowser(NEWS);
		WebView web = screen.findViewById(R.id.webview);
		String file = "http://127.0.0.1:8719/files/catalog.pdf";
		// Called as the engine would for a PDF link: empty user agent and disposition, content
		// length 100.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.warnstring3), shadowOf(dialog).getMessage().toString());
		// No download starts until the warning is answered.
		assertNull(shadowOf(screen).peekNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the click run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download is handed out as a VIEW intent on the file's url.
		assertEquals(file, download.getDataString());
	}

	@Test
	public void pageFileChooserReturnsThePickedFile() throws Exception {
		BaseActivity screen = openBrowser(NEWS);
		WebView web = screen.findViewById(R.id.webview);
		// An array slot lets the anonymous callback store the result in a final local.
		final Uri[][] picked = new Uri[1][];
		ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				picked[0] = value;
			}
		};
		// Built by hand since the framework class is abstract; createIntent returns null, and the
		// test expects the screen to build its own GET_CONTENT intent from the accept type and
		// wrap it in a chooser.
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
		assertEquals("image/*", content.getType());

		Uri file = Uri.parse("content://media/external/images/media/7");
		// Delivers the pick through the screen's result handling; the callback then gets an array
		// whose first element is the picked uri.
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0][0]);
	}

	@Test
	public void cancelledChooserAnswersNothingAndAllowsTheNextPick() throws Exception {
		BaseActivity screen = openBrowser(NEWS);
		WebView web = screen.findViewById(R.id.webview);
		// answers counts callback calls; last starts at Uri.EMPTY so that a null afterwards proves
		// null was delivered rather than left unset.
		final int[] answers = new int[1];
		final Uri[] last = new Uri[] { Uri.EMPTY };
		// The cast exposes openFileChooser, which takes a callback for a single Uri rather than an
		// array.
		com.valrador.client2783702.MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(web).getWebChromeClient();
		ValueCallback<Uri> callback = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				answers[0]++;
				last[0] = value;
			}
		};
		chrome.openFileChooser(callback);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// A second request while the first is still pending must start nothing.
		chrome.openFileChooser(callback);
		assertNull("a pending pick refuses another", shadowOf(screen).getNextStartedActivity());
		// A cancel with no data answers the pending callback once, with null.
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals(1, answers[0]);
		assertNull(last[0]);
		// After that answer a new request starts a chooser again, so the pending state was
		// cleared.
		chrome.openFileChooser(callback);
		assertNotNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void htmlModeShowsTheAppPageWithItsToolbarAndAsksBeforeLeaving() throws Exception {
		HtmlModeActivity html = startHtmlMode(server);
		assertEquals(NEWS, shadowOf(html.webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(html.webView).getWebViewClient();
		finishLoad(html.webView, client);
		// In HTML mode the page title goes to the activity's title, not to a TextView.
		assertEquals("Shop news", html.getTitle().toString());

		html.webView.loadUrl(DEALS);
		finishLoad(html.webView, client);
		html.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		html.findViewById(R.id.forward).performClick();
		assertEquals(1, shadowOf(html.webView).getGoForwardInvocations());
		html.findViewById(R.id.refresh).performClick();
		assertEquals(1, shadowOf(html.webView).getReloadInvocations());

		// on the first page, back asks before leaving the app; "cancel" stays
		html.webView.goBack();
		html.findViewById(R.id.back).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(html.getString(R.string.warnstring5), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button only dismisses; the screen keeps running.
		assertFalse(dialog.isShowing());
		assertFalse(html.isFinishing());
	}

	@Test
	public void htmlModePageErrorShowsItsDescription() throws Exception {
		HtmlModeActivity html = startHtmlMode(server);
		// The older error callback is used, with code -2. The toast is R.string.wrong, ": " and
		// the description, so here it ends in ": net::ERR_NAME_NOT_RESOLVED".
		shadowOf(html.webView).getWebViewClient().onReceivedError(html.webView, -2, "net::ERR_NAME_NOT_RESOLVED", NEWS);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(html.getString(R.string.wrong) + ": net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startupAdShowsOnceADayOpensItsTargetAndHidesByItself() throws Exception {
		HtmlModeActivity html = startHtmlMode(server);
		View ad = html.findViewById(R.id.advLayout);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/images/ad.png")));
		// it hides by itself after its delay
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, ad.getVisibility());

		// shown today: the next start has no ad
		HtmlModeActivity again = openHtmlMode(html.getIntent());
		assertEquals(View.GONE, again.findViewById(R.id.advLayout).getVisibility());

		// a tap on the ad opens its target
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
		HtmlModeActivity third = openHtmlMode(html.getIntent());
		assertEquals(View.VISIBLE, third.findViewById(R.id.advLayout).getVisibility());
		third.findViewById(R.id.advImg).performClick();
		// The tap hides the ad as well as opening its target.
		assertEquals(View.GONE, third.findViewById(R.id.advLayout).getVisibility());
		Intent opened = shadowOf(third).getNextStartedActivity();
		ActionItem target = (ActionItem) opened.getSerializableExtra("ActionItem");
		assertEquals(DEALS, target.actionParam);
		// Building the started intent shows that the target opens in the in-app browser on DEALS.
		BaseActivity deals = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		assertEquals(DEALS, shadowOf((WebView) deals.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void cordovaHomeOpensItsStartPageFromTheAssets() throws Exception {
		// SplashTime is in milliseconds; the splash stays up until the clock passes 60000.
		server.setConfig("Cordova", "{\"StartPage\": \"index.html\", \"SplashTime\": 60000}");
		final main home = Robolectric.buildActivity(main.class).setup().get();
		StartTest.waitFor(() -> home.cordovaWebView != null);
		assertEquals("file:///android_asset/www/index.html", shadowOf(home.cordovaWebView).getLastLoadedUrl());
		// Reads the same asset to show the start page really exists in the test's assets.
		String page = new String(home.getAssets().open("www/index.html").readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page.contains("<title>Start</title>"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.splash).getVisibility());
		// Moving the clock past the splash time hides the splash and shows the Cordova view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
		assertEquals(View.GONE, home.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.cordovaView).getVisibility());
	}

	@Test
	public void cordovaPageItemShowsTheAdThenOpensItsPage() throws Exception {
		main home = StartTest.startHome();
		ActionItem item = new ActionItem();
		item.type = 5;
		item.actionParam = "file:///android_asset/www/index.html";
		// A type 5 item with an asset url is handled by starting PhoneGap, as the next assertion
		// checks.
		ActionHandler.handle(home, item, null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), opened.getComponent().getClassName());
		final PhoneGap page = Robolectric.buildActivity(PhoneGap.class, opened).setup().get();
		// Waits until the ad layout exists and its image has been decoded into the view.
		StartTest.waitFor(() -> page.adLayout != null && page.adImage.getDrawable() != null);
		assertEquals(View.VISIBLE, page.adLayout.getVisibility());
		// a touch closes the ad, then the page opens
		page.adLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, page.adLayout.getVisibility());
		// The page's web view is the first child of PhoneGap's root layout; loading begins only
		// after the ad closes, so this waits for the url.
		final WebView web = (WebView) PhoneGap.getRootLayout(page).getChildAt(0);
		StartTest.waitFor(() -> item.actionParam.equals(shadowOf(web).getLastLoadedUrl()));
	}
}
