package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.CommentListAdapter2;
import unnamed.ContentData;
import unnamed.DetailInfo;
import unnamed.HtmlLoadTask;
import unnamed.ItemClickListener;
import unnamed.LinkSpan;
import unnamed.ListLoadTask;
import unnamed.LoadingDialog;
import unnamed.RichTextSegment;
import unnamed.WeiboDetailRefresher;
import unnamed.WeiboDetailResult;
import unnamed.WeiboDetailUpdater;

/**
 * A post's detail page (action type 300; the item's ActionParam, e.g. "WeiboID=1", names the post):
 * the author, the text with its links and mentions, the picture or the forwarded post, then two
 * tabs, comments (state 1) and forwards (state 2), each a list whose last row loads more, and the
 * bar's forward, comment and share buttons. It loads on a thread under a progress dialog; a failed
 * load offers retry or close, a failed answer its actions and refresh.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem ownerInfo;
	private WeiboDetailResult weibo;
	private boolean loading;
	/** 1: the comments show, 2: the forwards. */
	private byte state = 1;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private HtmlLoadTask loadRunnable = new HtmlLoadTask(this);
	private ListLoadTask refreshRunnable = new ListLoadTask(this);
	private WeiboDetailRefresher refresher = new WeiboDetailRefresher(this);
	/** The comments' adapter (state 1) and the forwards' (state 2), built on the first show. */
	private CommentListAdapter2 reTweetTask;
	private CommentListAdapter2 avatarTask;
	/** The "more" action of the list shown last, and the next page of each list. */
	private ActionItem sender;
	private int forwardPage = 2;
	private int commentPage = 2;
	private unnamed.WeiboListResult helper;
	private ImageView avatar;
	private TextView username;
	private TextView content;
	private ImageView picture;
	private View reTweet;
	private TextView reTweetName;
	private TextView reTweetContent;
	private ImageView reTweetPicture;
	private TextView commentNumber;
	private TextView forwardNumber;
	private TextView createTime;
	private TextView forwardList;
	private TextView commentList;
	private ListView weiboList;
	private View forwardBtn;
	private View commentBtn;
	private View shareBtn;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detailpage_weibo, this);
	}

	/** Binds the page to the post item and loads it (page, an article's page, is not needed). */
	public final void bind(BaseActivity activity, ActionItem item, ContentData page) {
		this.activity = activity;
		this.ownerInfo = item;
		activity.weiboPage = this;
		avatar = (ImageView) findViewById(R.id.avatar);
		username = (TextView) findViewById(R.id.username);
		content = (TextView) findViewById(R.id.content);
		picture = (ImageView) findViewById(R.id.picture);
		reTweet = findViewById(R.id.reTweet);
		reTweetName = (TextView) findViewById(R.id.reTweetName);
		reTweetContent = (TextView) findViewById(R.id.reTweetContent);
		reTweetPicture = (ImageView) findViewById(R.id.reTweetPicture);
		commentNumber = (TextView) findViewById(R.id.CommentNumber);
		forwardNumber = (TextView) findViewById(R.id.ForwardNumber);
		createTime = (TextView) findViewById(R.id.CreateTime);
		forwardList = (TextView) findViewById(R.id.forwardTab);
		commentList = (TextView) findViewById(R.id.commentTab);
		weiboList = (ListView) findViewById(R.id.listview);
		forwardBtn = findViewById(R.id.forward);
		commentBtn = findViewById(R.id.comment);
		shareBtn = findViewById(R.id.share);
		activity.setRefreshCallback(new WeiboDetailUpdater(this));
		activity.hideLoading();
		startLoad(this, activity);
	}

	/** Loads the post again on a thread, under the progress dialog. */
	public static void startLoad(WeiboDetailPageView view, BaseActivity activity) {
		if (view.loadingDialog == null) {
			view.loadingDialog = LoadingDialog.create(activity);
		}
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * The post has loaded (called on the loading thread): the lists start again from their first
	 * page, with the comments' "more", and the activity binds the detail.
	 */
	public static void refreshDetail(final WeiboDetailPageView view, BaseActivity activity, final DetailInfo detail) {
		view.handler.post(new Runnable() {
			public void run() {
				view.reTweetTask = null;
				view.avatarTask = null;
				view.forwardPage = 2;
				view.commentPage = 2;
				view.sender = view.state == 1 ? (detail.comments != null ? detail.comments.more : null)
						: (detail.forwards != null ? detail.forwards.more : null);
				view.refresher.onData();
			}
		});
	}

	/** A failed answer: its message with its actions, then refresh unless it reloads by itself. */
	public final void showActionDialog(Context context, ActionDialogInfo result) {
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] items = result.choices(context.getString(R.string.refresh));
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ItemClickListener(this, result, context, items)).show();
	}

	/** Shows the segments in textView; links and mentions open their action when tapped. */
	public static void setRichText(WeiboDetailPageView view, ArrayList segments, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object o : segments) {
			RichTextSegment segment = (RichTextSegment) o;
			int start = text.length();
			text.append(segment.text);
			if (segment.action != null) {
				text.setSpan(new LinkSpan(view, segment.action), start, text.length(), 0);
			}
		}
		textView.setText(text);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Makes the list (inside the page's scroll view) as high as its rows. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getOwnerInfo(WeiboDetailPageView view) {
		return view.ownerInfo;
	}

	public static WeiboDetailResult getWeibo(WeiboDetailPageView view) {
		return view.weibo;
	}

	public static void setWeibo(WeiboDetailPageView view, WeiboDetailResult weibo) {
		view.weibo = weibo;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static byte getState(WeiboDetailPageView view) {
		return view.state;
	}

	public static void setState(WeiboDetailPageView view, byte state) {
		view.state = state;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static HtmlLoadTask getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static ListLoadTask getRefreshRunnable(WeiboDetailPageView view) {
		return view.refreshRunnable;
	}

	public static CommentListAdapter2 getReTweetTask(WeiboDetailPageView view) {
		return view.reTweetTask;
	}

	public static void setReTweetTask(WeiboDetailPageView view, CommentListAdapter2 adapter) {
		view.reTweetTask = adapter;
	}

	public static CommentListAdapter2 getAvatarTask(WeiboDetailPageView view) {
		return view.avatarTask;
	}

	public static void setAvatarTask(WeiboDetailPageView view, CommentListAdapter2 adapter) {
		view.avatarTask = adapter;
	}

	/** The list's "more" action, which the next page is loaded from. */
	public static void setMoreInfo(WeiboDetailPageView view, ActionItem more) {
		view.sender = more;
	}

	public static ActionItem getSender(WeiboDetailPageView view) {
		return view.sender;
	}

	public static int getForwardPage(WeiboDetailPageView view) {
		return view.forwardPage;
	}

	public static void setForwardPage(WeiboDetailPageView view, int page) {
		view.forwardPage = page;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageView view, int page) {
		view.commentPage = page;
	}

	public static unnamed.WeiboListResult getHelper(WeiboDetailPageView view) {
		return view.helper;
	}

	public static void setHelper(WeiboDetailPageView view, unnamed.WeiboListResult helper) {
		view.helper = helper;
	}

	public static ImageView getAvatar(WeiboDetailPageView view) {
		return view.avatar;
	}

	public static TextView getUsername(WeiboDetailPageView view) {
		return view.username;
	}

	public static TextView getContent(WeiboDetailPageView view) {
		return view.content;
	}

	public static ImageView getPicture(WeiboDetailPageView view) {
		return view.picture;
	}

	public static View getReTweet(WeiboDetailPageView view) {
		return view.reTweet;
	}

	public static TextView getReTweetName(WeiboDetailPageView view) {
		return view.reTweetName;
	}

	public static TextView getReTweetContent(WeiboDetailPageView view) {
		return view.reTweetContent;
	}

	public static ImageView getReTweetPicture(WeiboDetailPageView view) {
		return view.reTweetPicture;
	}

	public static TextView getCommentNumber(WeiboDetailPageView view) {
		return view.commentNumber;
	}

	public static TextView getForwardNumber(WeiboDetailPageView view) {
		return view.forwardNumber;
	}

	public static TextView getCreateTime(WeiboDetailPageView view) {
		return view.createTime;
	}

	public static TextView getForwardList(WeiboDetailPageView view) {
		return view.forwardList;
	}

	public static TextView getCommentList(WeiboDetailPageView view) {
		return view.commentList;
	}

	public static ListView getWeiboList(WeiboDetailPageView view) {
		return view.weiboList;
	}

	public static View getForwardBtn(WeiboDetailPageView view) {
		return view.forwardBtn;
	}

	public static View getCommentBtn(WeiboDetailPageView view) {
		return view.commentBtn;
	}

	public static View getShareBtn(WeiboDetailPageView view) {
		return view.shareBtn;
	}
}
