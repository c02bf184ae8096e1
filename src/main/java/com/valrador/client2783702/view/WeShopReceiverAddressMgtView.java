/*
 * Lists the user's receiver addresses and routes taps from that list. bind takes the response's
 * list, gives it to a row adapter and wires the add button and a result listener. Each row either
 * returns its address to the screen that asked or opens its detail screen. Every screen opened
 * from here uses request 60234, and any result for that code makes the activity load the list
 * again.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AddressResponse;
import unnamed.ReceiverInfo;

/**
 * The user's receiver addresses (action type 210, loaded by ReceiverAddressLoadTask): a tap on an
 * address chooses it, for an order, and returns it to the screen that asked (result 10002 with
 * "ReceiverInfo"); its detail button opens the address (type 212), and the add button a new one
 * (type 211). When such a screen comes back, the list is loaded again.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * bind replaces this empty list with the response's own list, which the adapter reads on each
	 * call.
	 */
	private ArrayList receivers = new ArrayList();

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiver_list, this);
	}

	public final void bind(final BaseActivity activity, AddressResponse data) {
		this.activity = activity;
		this.receivers = data.receivers;
		ListView list = (ListView) findViewById(R.id.receiverlist);
		list.setAdapter(new ReceiverAdapter());
		// The empty marker is set once, in bind; a reload goes through activity.load and not
		// through this line.
		findViewById(R.id.receiverempty).setVisibility(receivers.isEmpty() ? View.VISIBLE : View.GONE);
		findViewById(R.id.addreceiver).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("IsModify", false);
				// True only when no address exists yet, so the add form starts with its default
				// box checked.
				intent.putExtra("IsFirst", receivers.isEmpty());
				open(intent, 211);
			}
		});
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// The result code is ignored: any screen closed under 60234, even when cancelled,
				// triggers a reload.
				if (requestCode == 60234) {
					activity.load();
				}
			}
		});
		activity.hideLoading();
	}

	/** Opens the screen of type for a result (60234). */
	private void open(Intent intent, int type) {
		ActionItem action = new ActionItem();
		action.type = type;
		intent.putExtra("ActionItem", action);
		activity.startActivityForResult(intent, 60234);
	}

	private final class ReceiverAdapter extends BaseAdapter {
		public int getCount() {
			return receivers.size();
		}

		public Object getItem(int position) {
			return receivers.get(position);
		}

		public long getItemId(int position) {
			// Positions double as ids, so ids change when the list does.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, but its text and both listeners are set again below, so it
			// never keeps a former row's address.
			if (convertView == null) {
				convertView = inflate(getContext(), R.layout.shop_receiver_list_item, null);
			}
			// Declared final so both click listeners below capture this row's address.
			final ReceiverInfo info = (ReceiverInfo) receivers.get(position);
			((TextView) convertView.findViewById(R.id.receivername)).setText(info.receiverName);
			((TextView) convertView.findViewById(R.id.receivertel)).setText(info.mobile);
			((TextView) convertView.findViewById(R.id.receivernaddress)).setText(info.fullAddress);
			convertView.findViewById(R.id.receiverdefault).setVisibility(info.isDefault ? View.VISIBLE : View.GONE);
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", info);
					// The caller receives result 10002 with the chosen address, and finish closes
					// this list.
					activity.setResult(10002, intent);
					activity.finish();
				}
			});
			convertView.findViewById(R.id.receiverdetail).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(activity, BaseActivity.class);
					intent.putExtra("ReceiverInfo", info);
					open(intent, 212);
				}
			});
			return convertView;
		}
	}
}
