package com.valrador.client2783702;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.FinishClickListener2;

/**
 * Disputes (argues) an order: the reason typed here goes to /weshop/order/WsOrderArgue with the
 * order's parameters (the action item's ActionParam, e.g. "OID=3"). A dispute that went through
 * finishes with result 60235, on which the order list reloads.
 */
public class WeShopArgueActivity extends Activity {
	private ArgueInfo orderInfo = new ArgueInfo();
	private EditText messageInput;
	private ProgressDialog progressDialog;

	/** The order that is disputed. */
	public static final class ArgueInfo {
		public String argueParams = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_argue);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item != null) {
			orderInfo.argueParams = item.actionParam;
			((TextView) findViewById(R.id.title)).setText(item.title);
		}
		messageInput = (EditText) findViewById(R.id.arguemessage);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.pleasewait));
		findViewById(R.id.arguesubmit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.back).setOnClickListener(new FinishClickListener2(this));
	}

	public static ArgueInfo getOrderInfo(WeShopArgueActivity activity) {
		return activity.orderInfo;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
