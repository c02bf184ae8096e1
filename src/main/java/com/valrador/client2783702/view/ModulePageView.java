package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.LoadingDialog;
import unnamed.ModuleDownloadListener;
import unnamed.ModulePageResult;
import unnamed.ModuleRefreshListener;
import unnamed.ModuleReloadListener;
import unnamed.ModulePageWebClient;
import unnamed.PageLoadTask;
import unnamed.PageRefreshTask2;

/**
 * The screen of a module page: the page's modules, or its html page in a web view. The page comes
 * loaded (extra "ModulePage") or is fetched by its module id on a thread, under a progress dialog;
 * a failed load shows its dialog with retry and close.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePageResult pageData;
	private boolean loading;
	private LoadingDialog progressDialog;
	private PageLoadTask loadTask;
	private Handler resultHandler = new Handler(Looper.getMainLooper());
	private Handler errorHandler = new Handler(Looper.getMainLooper());
	private View contentLayout;
	private ModulePageLayout moduleLoader;
	private WebView webView;
	/** Whether the screen has been to the front; its first time there is its opening. */
	private boolean resumed;

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.module_page, this);
		contentLayout = findViewById(R.id.modulescroll);
		moduleLoader = (ModulePageLayout) findViewById(R.id.modulepage);
		webView = (WebView) findViewById(R.id.modulewebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		loadTask = new PageLoadTask(this);
	}

	/** Shows page, or, without one, fetches the page of item's module id. */
	public void bind(BaseActivity activity, ActionItem item, ModulePageResult page) {
		this.activity = activity;
		this.actionItem = item;
		progressDialog = LoadingDialog.create(activity);
		activity.setResumeCallback(new ModuleReloadListener(this));
		activity.setRefreshCallback(new ModuleRefreshListener(this));
		if (page != null) {
			pageData = page;
			showPage(this);
		} else {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * A load the backend refused: its message, with the actions it offers, a retry when it does
	 * not say the page reloads by itself, and close.
	 */
	public void applyResult(BaseActivity activity, ActionDialogInfo result) {
		loading = false;
		progressDialog.dismiss();
		activity.hideLoading();
		ArrayList<CharSequence> shown = new ArrayList<CharSequence>();
		for (Object o : result.items) {
			shown.add(((ActionItem) o).title);
		}
		if (!result.reloadable) {
			shown.add(activity.getString(R.string.retry));
		}
		shown.add(activity.getString(R.string.close));
		CharSequence[] items = shown.toArray(new CharSequence[shown.size()]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ActionItemClickListener(this, result, activity, items)).show();
	}

	/** Lays out the loaded page on the UI thread. */
	public static void showPage(ModulePageView view) {
		view.resultHandler.post(new PageRefreshTask2(view));
	}

	/** The page is shown: the screen's loading cover goes. */
	public static void onContentShown(ModulePageView view) {
		view.activity.hideLoading();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static PageLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePageResult getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePageResult page) {
		view.pageData = page;
	}

	public static int getModuleId(ModulePageView view) {
		return view.actionItem.moduleId;
	}

	public static String getModuleArgs(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.resultHandler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.errorHandler;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getModuleLoader(ModulePageView view) {
		return view.moduleLoader;
	}

	/** Fetches the page again, under the progress dialog. */
	public static void refreshModule(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * The screen is back at the front: the page is fetched again (it may have changed meanwhile, say
	 * after a login that one of its items led to). Its opening, which bind loads, is not a return.
	 */
	public static void reloadModule(ModulePageView view) {
		if (view.resumed) {
			new Thread(view.loadTask).start();
		}
		view.resumed = true;
	}
}
