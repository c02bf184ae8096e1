/*
 * Shows one stored address and keeps it current after an edit. bind draws the address given to it,
 * attaches the edit and set-default listeners and registers a result listener on the activity.
 * When the edit screen comes back with a saved address, show redraws it, and the accessors then
 * return that newer address.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActivityResultListener;
import unnamed.EditAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener2;
import unnamed.ReceiverInfo;

/**
 * One receiver address (action type 212, with its "ReceiverInfo"): its receiver, mobile number,
 * address and postcode. The edit button opens it in WeShopReceiverAddressAddView (type 213); the
 * default button makes it the default address.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * Replaced on each show call, so the accessors always return the address drawn last.
	 */
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiver_detail, this);
	}

	/**
	 * info must not be null, because show reads its fields at once.
	 */
	public final void bind(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		show(info);
		findViewById(R.id.editreceiver).setOnClickListener(new EditAddressClickListener(this));
		findViewById(R.id.setdefault).setOnClickListener(new ModifyAddressClickListener2(this));
		activity.addResultListener(new ActivityResultListener() {
			// Only request 60234 is handled here; other results pass by untouched.
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// 10001: the edit was saved; it comes back as "ReceiverInfo"
				if (requestCode == 60234 && resultCode == 10001) {
					show((ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
				}
			}
		});
		activity.hideLoading();
	}

	/**
	 * Every text field and the default marker are set again, so a redraw after an edit leaves
	 * nothing from the old address.
	 */
	private void show(ReceiverInfo info) {
		this.receiverInfo = info;
		((TextView) findViewById(R.id.receivername)).setText(info.receiverName);
		((TextView) findViewById(R.id.receivertel)).setText(info.mobile);
		((TextView) findViewById(R.id.receivernaddress)).setText(info.fullAddress);
		((TextView) findViewById(R.id.postcode)).setText(info.postCode);
		// GONE takes the marker out of the layout instead of leaving a blank gap.
		findViewById(R.id.receiverdefault).setVisibility(info.isDefault ? View.VISIBLE : View.GONE);
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}
}
