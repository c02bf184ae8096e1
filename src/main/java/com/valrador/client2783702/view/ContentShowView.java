package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.Stack;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener2;
import unnamed.ChoiceDialogClickListener;
import unnamed.ContentBarTouchListener;
import unnamed.ContentChromeClient;
import unnamed.ContentData;
import unnamed.ContentForwardListener;
import unnamed.ContentMenuCloseListener;
import unnamed.ContentRefreshListener;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentToolbarTouchListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadPromptListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.OpenUrlMenuListener;
import unnamed.PageResult;
import unnamed.ShowDialogTask;
import unnamed.ShowLoadedContentTask;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeMenuListener;
import unnamed.ToggleOptimizeMenuListener;

/**
 * An article (action type 10): its pages from /content/Show shown as html in a web view, a page at
 * a time ("more" adds the next one). Links inside it open their action item, load another article
 * in this view or go to the web view. A floating back and menu button, a toolbar (forward,
 * refresh, share) and the options menu: night mode, text size, images, optimised mode and open in
 * browser; each kept in the "htmlshow" settings and used on the next load.
 */
public class ContentShowView extends LinearLayout {

	public BaseActivity context;
	public ActionItem ai;
	public Handler mHandler = new Handler();
	public Runnable loadContent;
	public boolean loading;
	public int CurrentPage = 1;
	public int pageCount = 1;
	public StringBuilder webcontent = new StringBuilder();
	public boolean NightMode;
	public ContentData contentshowInfo;
	/** The address that loads in place of the item's article: the item's own, or a link's ("" for none). */
	public String url = "";
	public String NavID = "";
	/** "1" asks the backend for a new copy on the next load only. */
	public String Refresh = "0";
	public int screenwidth;
	public int screenHeight;
	public LoadingDialog progressDialog;
	public SharedPreferences p;
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public boolean IsOrgURL;
	/** The article's original web address, "" when it has none. */
	public String OrgURL = "";
	public String webUrl;
	public Menu mMenu;
	public AlertDialog dialog;
	public ValueCallback mUploadMessage;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	public View more;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public ContentShowView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.contentshow, this);
	}

	/** Shows item's article: page, when given, is its first page already loaded; else it loads. */
	public void init(BaseActivity activity, ActionItem item, ContentData page) {
		context = activity;
		ai = item;
		// an item with its own address (a payment page, an order's action) loads that page
		url = item.url;
		p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		progressDialog = LoadingDialog.create(activity);
		webView = (WebView) findViewById(R.id.contentwebview);
		toolbar = findViewById(R.id.toolbar);
		menu = findViewById(R.id.menu);
		goback = findViewById(R.id.goback);
		forward = (ImageView) findViewById(R.id.forward);
		more = findViewById(R.id.more);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, null));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		goback.setOnClickListener(new BackClickListener2(this));
		menu.setOnTouchListener(new ContentBarTouchListener(this, item));
		menu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				context.openOptionsMenu();
			}
		});
		toolbar.setOnTouchListener(new ContentToolbarTouchListener(this));
		forward.setOnClickListener(new ContentForwardListener(this));
		findViewById(R.id.refresh).setOnClickListener(new ContentRefreshListener(this));
		more.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!loading && CurrentPage < pageCount) {
					CurrentPage++;
					progressDialog.show();
					new Thread(loadContent).start();
				}
			}
		});
		activity.menuHelper = new ContentShowMenuHelper(this);
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// 1: the file picked for a page's upload field
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(data == null || resultCode != BaseActivity.RESULT_OK ? null : data.getData());
					mUploadMessage = null;
				}
			}
		});
		historyback.push(new HistoryEntry("", false, true));
		loadContent = new LoadContentTask(this);
		if (page != null && page.result.status.success) {
			contentshowInfo = page;
			webcontent = new StringBuilder();
			mHandler.post(new ShowLoadedContentTask((LoadContentTask) loadContent));
		} else {
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** The page shown: what was loaded so far, in the stored night mode, text size and pictures. */
	public String getHtml() {
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		String fontSize = size == android.R.style.TextAppearance_Small ? "14px"
				: size == android.R.style.TextAppearance_Medium ? "17px" : "20px";
		String colours = NightMode ? "background:#1e1e1e;color:#9a9a9a;" : "background:#ffffff;color:#222222;";
		String images = p.getInt("ShowImg", 1) == 0 ? "img{display:none;}" : "img{max-width:100%;}";
		return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><style>body{"
				+ colours + "font-size:" + fontSize + ";}" + images + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Fills the options menu; "open in browser" only for an article with its own web address. */
	public void reloadMenu(boolean withUrl) {
		if (mMenu == null) {
			return;
		}
		mMenu.clear();
		mMenu.add(p.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new ToggleNightModeMenuListener(this));
		mMenu.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new ToggleOptimizeMenuListener(this));
		if (withUrl) {
			mMenu.add(R.string.openbrowser).setOnMenuItemClickListener(new OpenUrlMenuListener(this));
		}
		mMenu.add(R.string.close).setOnMenuItemClickListener(new ContentMenuCloseListener(this));
	}

	/** A failed load: the answer's actions, a retry unless it says none helps, and close. */
	public void GetActionDialog(Context context, PageResult page) {
		ActionDialogInfo result = page.status;
		loading = false;
		int extra = result.reloadable ? 1 : 2;
		CharSequence[] items = new CharSequence[result.items.size() + extra];
		for (int i = 0; i < result.items.size(); i++) {
			items[i] = ((ActionItem) result.items.get(i)).title;
		}
		if (!result.reloadable) {
			items[result.items.size()] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
				.setTitle(result.message).setItems(items, new ChoiceDialogClickListener(this, page, context, items));
		mHandler.post(new ShowDialogTask(this, builder));
	}

	/** Back one page of the web view's history; the article itself is the first. */
	public void back() {
		historyforward.push(historyback.pop());
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new Thread(loadContent).start();
		}
	}

	public void forward() {
		if (!historyforward.isEmpty()) {
			historyback.push(historyforward.pop());
		}
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/** Loads the article anew from its first page. */
	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}
}
