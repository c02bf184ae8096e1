package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.XListView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.AppUtils;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentListRefresher;
import unnamed.CommentListResult;
import unnamed.CommentListUpdater;
import unnamed.CommentLoadRunnable;
import unnamed.CommentLoadTask;
import unnamed.CommentPostTask;
import unnamed.CommentRefreshTask;
import unnamed.DismissDialogListener4;
import unnamed.LoadingDialog;

/**
 * The comments of a goods (type 221) or of a shop (type 222), ActionParam e.g. "&ItemID=5&ShopID=7"
 * ("&ItemID=0&ShopID=7" for a shop), 20 to a page: pulling down reloads page 1, pulling up loads
 * the next page; the input below posts a comment (a tap on a row's reply button answers that row),
 * the user's own comments can be deleted after confirming, a shop's comments can be approved
 * (WsCommentApproval), and the check icon shows only the user's own comments, or all again.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	/** The list's query as opened; the own-comments filter adds "&self=1" to it. */
	private String baseUrl;
	private Handler handler = new Handler();
	private XListView listView;
	private EditText commentInput;
	private ImageView checkIcon;
	private LoadingDialog loadingDialog;
	private CommentAdapter commentAdapter;
	private AdapterCallback adapterCallback;
	/** The rows shown; the adapter reads this list. */
	private ArrayList commentList = new ArrayList();
	private CommentListResult lastResult;
	private int pageIndex = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean refreshing;
	private boolean selfOnly;
	/** The "@name:" that a reply starts with, and the comment and writer it answers. */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	/** Shows comments, the list's first page, and wires the list, the input and the filter. */
	public final void bind(BaseActivity activity, ActionItem item, CommentListResult comments) {
		this.activity = activity;
		this.request = item;
		this.baseUrl = item.actionParam;
		View root = inflate(activity, R.layout.weshop_comment_list, null);
		addView(root, new LinearLayout.LayoutParams(-1, -1));
		listView = (XListView) root.findViewById(R.id.listview);
		commentInput = (EditText) root.findViewById(R.id.txtComment);
		checkIcon = (ImageView) root.findViewById(R.id.isCheck_iv);
		loadingDialog = LoadingDialog.create(activity);
		listView.setXListViewListener(new XListView.RefreshListener() {
			public void onRefresh() {
				handler.post(new CommentListRefresher(WeShopCommentListView.this));
			}

			public void onLoadMore() {
				if (listView.isLastPage || loading) {
					listView.stopLoadMore();
					return;
				}
				pageIndex++;
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		root.findViewById(R.id.reComment).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (AppUtils.ensureLoggedIn(WeShopCommentListView.this.activity)) {
					new Thread(new CommentPostTask(WeShopCommentListView.this)).start();
				}
			}
		});
		root.findViewById(R.id.isCheck_layout).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadingDialog.show();
				new Thread(new CommentLoadRunnable(WeShopCommentListView.this)).start();
			}
		});
		activity.addResultListener(new CommentActivityResultListener(this));
		activity.setRefreshCallback(new ActionCallback() {
			public void onAction() {
				handler.post(new CommentListRefreshRunnable(WeShopCommentListView.this));
			}
		});
		lastResult = comments;
		pageIndex = comments.pageInfo.currentPage;
		pageCount = comments.pageInfo.pageCount;
		listView.isLastPage = pageIndex >= pageCount;
		updateListView(this);
		activity.hideLoading();
	}

	/** Loads page 1 again, in place of the rows shown (pull down, the menu's refresh). */
	public static void refreshComments(WeShopCommentListView view) {
		view.refreshing = true;
		view.pageIndex = 1;
		new Thread(new CommentLoadTask(view)).start();
	}

	/** Reloads page 1 of a shop's comments after a screen it opened answered 222. */
	public static void reloadComments(WeShopCommentListView view) {
		new Thread(new CommentRefreshTask(view)).start();
	}

	/** Shows the loaded page (lastResult) on the UI thread; the list's header and footer rest. */
	public static void updateListView(final WeShopCommentListView view) {
		view.handler.post(new Runnable() {
			public void run() {
				new CommentListUpdater(view).run();
				view.refreshing = false;
				view.listView.stopRefresh();
				view.listView.stopLoadMore();
			}
		});
	}

	/** Shows message in a dialog; a load in progress ends. */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		view.refreshing = false;
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.close, new DismissDialogListener4(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getRequest(WeShopCommentListView view) {
		return view.request;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ImageView getCheckIcon(WeShopCommentListView view) {
		return view.checkIcon;
	}

	public static LoadingDialog getLoadingDialog(WeShopCommentListView view) {
		return view.loadingDialog;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(WeShopCommentListView view) {
		return view.adapterCallback;
	}

	public static ArrayList getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static CommentListResult getLastResult(WeShopCommentListView view) {
		return view.lastResult;
	}

	public static void applyCommentResult(WeShopCommentListView view, CommentListResult result) {
		view.lastResult = result;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView view, int page) {
		view.pageIndex = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
