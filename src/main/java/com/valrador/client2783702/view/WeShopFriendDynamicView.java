package com.valrador.client2783702.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.DynamicLoadRunnable;
import unnamed.DynamicRefreshRunnable;
import unnamed.DynamicShowRunnable;
import unnamed.FriendDynamicAdapter;

/**
 * The friends' activity feed (action type 200020): what the user's friends did (added or liked
 * products, commented, showed off an order, shared photos), 20 to a page. Pulling down loads it
 * anew, the list's end loads the next page; it loads its first page when it opens.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private XListView listView;
	private ArrayList dynamics = new ArrayList();
	private FriendDynamicAdapter dynamicAdapter;
	private int currentPage = 1;
	private int nextPage = 1;
	/** The NextPage that marks the feed's end: the answers give 0 after the last page. */
	private int pageCount;
	/** The side of a product picture: three to a row. */
	private int imageSize;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		inflate(context, R.layout.friend_dynamic, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		imageSize = (activity.screenWidth - AppUtils.dipToPx(activity, 40.0F)) / 3;
		listView = (XListView) findViewById(R.id.listview);
		dynamicAdapter = new FriendDynamicAdapter(this, activity, dynamics);
		listView.setAdapter(dynamicAdapter);
		listView.setXListViewListener(new XListView.RefreshListener() {
			public void onRefresh() {
				new Thread(new DynamicRefreshRunnable(WeShopFriendDynamicView.this)).start();
			}

			public void onLoadMore() {
				if (listView.isLastPage) {
					handler.post(new DynamicShowRunnable(WeShopFriendDynamicView.this));
				} else {
					new Thread(new DynamicLoadRunnable(WeShopFriendDynamicView.this)).start();
				}
			}
		});
		activity.hideLoading();
		new Thread(new DynamicRefreshRunnable(this)).start();
	}

	/** A load has ended: the list's header and footer stop showing it. */
	public static void finishLoading(WeShopFriendDynamicView view) {
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
	}

	public static void appendDynamics(WeShopFriendDynamicView view, ArrayList items) {
		view.dynamics.addAll(items);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static XListView getListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static ArrayList getDynamics(WeShopFriendDynamicView view) {
		return view.dynamics;
	}

	public static FriendDynamicAdapter getDynamicAdapter(WeShopFriendDynamicView view) {
		return view.dynamicAdapter;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getNextPage(WeShopFriendDynamicView view) {
		return view.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView view, int page) {
		view.nextPage = page;
	}

	public static int getPageCount(WeShopFriendDynamicView view) {
		return view.pageCount;
	}

	public static int getImageSize(WeShopFriendDynamicView view) {
		return view.imageSize;
	}
}
