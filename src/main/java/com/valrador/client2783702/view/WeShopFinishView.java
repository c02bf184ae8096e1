package com.valrador.client2783702.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActionItem;
import unnamed.FilterClickListener;
import unnamed.FinishCallbackListener;
import unnamed.HomeClickListener2;
import unnamed.ReplyUserClickListener;

/**
 * The page after buying (action type 200003; the extra "buyok" says the order went through, else it
 * waits for payment): a message, my orders, the conversation with the user "toUID" and the way
 * back home. It tells the screen that opened it, with result 1, that the purchase is finished.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		inflate(context, R.layout.shop_finish, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		boolean buyOk = activity.getIntent().getBooleanExtra("buyok", false);
		((TextView) findViewById(R.id.finishmessage)).setText(buyOk ? R.string.pay_finish : R.string.order_finish);
		findViewById(R.id.finishorders).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.finishcontact).setOnClickListener(new ReplyUserClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		findViewById(R.id.finishhome).setOnClickListener(new HomeClickListener2(this));
		new FinishCallbackListener(this).onFinish();
		activity.hideLoading();
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
