/*
 * Shows the user's coupons in a pull-to-refresh XListView, and handles drawing a coupon by code
 * and accepting or refusing sent ones. Each network step runs on its own Thread through a task
 * class that is handed this activity: CouponPageLoader, CouponDrawTask, CouponAcceptTask or
 * CouponRejectTask. Those classes read and write the private state through the static getters and
 * setters, and reach the UI through uiHandler and messageHandler. currentPage drives paging:
 * loadCoupons resets it to 1, onLoadMore increments it before starting a loader, and showCoupons
 * rebuilds the adapter from the coupon list each time.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;

import java.util.ArrayList;

import unnamed.CouponAcceptTask;
import unnamed.CouponAdapter;
import unnamed.CouponDialogCancelListener;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponInputConfirmListener;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponRejectTask;

/**
 * My coupons (wsusercouponlist, 20 a page): the coupons, and those sent to me with accept and
 * refuse buttons (WsAcceptCoupon, WsRejectCoupon); "draw" takes a coupon code (WsDrawCoupon) and
 * shows the coupon drawn. An empty list shows its empty hint.
 */
public class MyCouponActivity extends Activity {
	private XListView listView;
	private View emptyView;
	/**
	 * This Handler is created with the activity on the main thread, so runnables posted to it from
	 * worker threads run on the UI thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * It is built in onCreate with this activity; what it does with messages lives in
	 * CouponHandler.
	 */
	private CouponHandler messageHandler;
	private ProgressDialog drawDialog;
	/**
	 * The list starts empty, so showCoupons has a list to wrap even before any page arrives.
	 * setCoupons replaces it wholesale.
	 */
	private ArrayList coupons = new ArrayList();
	/**
	 * This stays null until a task stores a list through setPendingCoupons.
	 */
	private ArrayList pendingCoupons;
	private CouponListResponse pageResult;
	/**
	 * Paging starts at page 1, and pageCount is also 1 until a loader sets it.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private CouponAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		messageHandler = new CouponHandler(this);
		((TextView) findViewById(R.id.title)).setText(R.string.my_coupons);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.draw).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCodeInput();
			}
		});
		listView = (XListView) findViewById(R.id.listview);
		emptyView = findViewById(R.id.emptyHint);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setXListViewListener(new XListView.RefreshListener() {
			public void onRefresh() {
				// The refresh runnable is posted rather than run inline, so it runs after the
				// list's own refresh callback has returned.
				uiHandler.post(new CouponRefreshRunnable(MyCouponActivity.this));
			}

			public void onLoadMore() {
				// On the last page the footer spinner is stopped at once and the page number is
				// left unchanged.
				if (listView.isLastPage) {
					listView.stopLoadMore();
					return;
				}
				// The page number is incremented before the thread starts, so the new value (for
				// example 2 after the first page) is already in place when the loader runs.
				currentPage++;
				new Thread(new CouponPageLoader(MyCouponActivity.this)).start();
			}
		});
		// This is the initial load; the layout shows as inflated until showCoupons runs.
		loadCoupons(this);
	}

	/** The coupon code dialog: its OK draws the coupon of the code entered. */
	private void showCodeInput() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.coupon_code_dialog);
		dialog.setTitle(R.string.coupon_code);
		EditText code = (EditText) dialog.findViewById(R.id.coupon_code);
		// The listener is given the input field and the dialog themselves, not their text, so the
		// code is read at the moment OK is pressed.
		dialog.findViewById(R.id.ensure).setOnClickListener(new CouponInputConfirmListener(this, code, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new CouponDialogCancelListener(this, dialog));
		dialog.show();
	}

	/** Loads the first page again. */
	public static void loadCoupons(MyCouponActivity activity) {
		// Resetting to 1 discards the paging position, so a pull-to-refresh after reaching page 3
		// starts again at page 1.
		activity.currentPage = 1;
		new Thread(new CouponPageLoader(activity)).start();
	}

	public static void refresh(MyCouponActivity activity) {
		loadCoupons(activity);
	}

	/** Shows the coupons loaded. */
	public static void showCoupons(MyCouponActivity activity) {
		// Both the header and footer spinners are stopped, whichever gesture started the load.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// A new adapter wraps whatever list setCoupons last stored, instead of notifying the
		// previous adapter.
		activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
		activity.listView.setAdapter(activity.adapter);
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// The dialog is kept in drawDialog so that other classes can reach it through
		// getDrawDialog.
		activity.drawDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loadingstring3));
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Shows the coupon drawn; its OK reloads the list. */
	public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.coupon_drawn_dialog);
		dialog.setTitle(R.string.coupon_drawn);
		((TextView) dialog.findViewById(R.id.info)).setText(coupon == null ? "" : coupon.title);
		dialog.findViewById(R.id.ensure).setOnClickListener(new CouponDialogDismissListener(activity, dialog));
		dialog.show();
	}

	public static void receiveCoupon(MyCouponActivity activity, int msgId) {
		// Accept and refuse each start a fresh thread on every call, so two calls start two
		// separate tasks.
		new Thread(new CouponAcceptTask(activity, msgId)).start();
	}

	public static void refuseCoupon(MyCouponActivity activity, int msgId) {
		new Thread(new CouponRejectTask(activity, msgId)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		// This returns the activity itself, typed as a Context for the task classes.
		return activity;
	}

	public static Handler getUiHandler(MyCouponActivity activity) {
		return activity.uiHandler;
	}

	public static Handler getMessageHandler(MyCouponActivity activity) {
		return activity.messageHandler;
	}

	public static ProgressDialog getDrawDialog(MyCouponActivity activity) {
		return activity.drawDialog;
	}

	public static XListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static ArrayList getPendingCoupons(MyCouponActivity activity) {
		return activity.pendingCoupons;
	}

	public static void setPendingCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.pendingCoupons = coupons;
	}

	public static CouponListResponse getPageResult(MyCouponActivity activity) {
		return activity.pageResult;
	}

	public static void setPageResult(MyCouponActivity activity, CouponListResponse result) {
		activity.pageResult = result;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
