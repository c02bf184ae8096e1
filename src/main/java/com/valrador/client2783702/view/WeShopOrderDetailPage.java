/*
 * bind registers OrderDetailResultListener on the host activity and starts OrderDetailLoadTask on
 * a new thread. Once setOrderDetail has stored the response, onOrderLoaded posts show to the
 * handler. show fills the goods list, state, freight and total, sets up to three action buttons,
 * then hides loading. showError hides loading and shows the message with a close button.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActionItem;
import unnamed.GoodsListAdapter;
import unnamed.OrderActionClickListener;
import unnamed.OrderActionRetryClickListener;
import unnamed.OrderDetailDialogDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResponse;
import unnamed.OrderDetailResultListener;
import unnamed.OrderRefundClickListener;

/**
 * An order's detail (action type 200007, "OID=…"): the receiver, the goods with their own actions,
 * the order's state, freight and total, and the order's actions as buttons below.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity hostActivity;
	/**
	 * Tied to the thread that constructs the page, so show runs there even when onOrderLoaded is
	 * called from another thread.
	 */
	private Handler handler = new Handler();
	private OrderDetailResponse orderDetail;
	private OrderDetailLoadTask loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
		inflate(context, R.layout.shop_orderdetail, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.hostActivity = activity;
		activity.addResultListener(new OrderDetailResultListener(this));
		new Thread(loadTask).start();
	}

	/** The detail has come (on the loading thread): it is shown on the UI thread. */
	public void onOrderLoaded() {
		// The views are touched only from the posted Runnable, on the handler's thread.
		handler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private void show() {
		// Read once into a local; show throws NullPointerException if setOrderDetail has not
		// stored a response.
		OrderDetailResponse detail = orderDetail;
		((ListView) findViewById(R.id.goodslist)).setAdapter(new GoodsListAdapter(this, hostActivity, detail));
		((TextView) findViewById(R.id.orderstatus)).setText(detail.orderInfo.statusName);
		((TextView) findViewById(R.id.orderfreight)).setText(hostActivity.getString(R.string.shippingprice) + ":" + detail.orderInfo.freight.format());
		((TextView) findViewById(R.id.ordertotal)).setText(detail.orderInfo.price.format());
		// There are always three button slots, so actions past the third are never shown.
		int[] buttons = { R.id.orderaction1, R.id.orderaction2, R.id.orderaction3 };
		for (int i = 0; i < buttons.length; i++) {
			TextView button = (TextView) findViewById(buttons[i]);
			// With two actions, for example, the first two buttons show and the third is set GONE.
			if (i >= detail.actions.size()) {
				button.setVisibility(View.GONE);
				continue;
			}
			ActionItem action = (ActionItem) detail.actions.get(i);
			// Made visible explicitly in case an earlier call had hidden it.
			button.setVisibility(View.VISIBLE);
			button.setText(action.title);
			// The listener depends on the slot. The first gets OrderActionClickListener with its
			// action, the second gets OrderRefundClickListener with only the page, and the third
			// gets OrderActionRetryClickListener with its action.
			if (i == 0) {
				button.setOnClickListener(new OrderActionClickListener(this, action));
			} else if (i == 1) {
				button.setOnClickListener(new OrderRefundClickListener(this));
			} else {
				button.setOnClickListener(new OrderActionRetryClickListener(this, action));
			}
		}
		hostActivity.hideLoading();
	}

	public static void showError(WeShopOrderDetailPage page, Activity activity, String message) {
		// Loading is hidden before the dialog so the dialog is not left behind a loading
		// indicator.
		page.hostActivity.hideLoading();
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new OrderDetailDialogDismissListener(page)).show();
	}

	public static BaseActivity getHostActivity(WeShopOrderDetailPage page) {
		return page.hostActivity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static OrderDetailResponse getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailResponse detail) {
		page.orderDetail = detail;
	}

	public static OrderDetailLoadTask getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
