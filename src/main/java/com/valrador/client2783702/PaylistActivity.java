/*
 * Lets the user pick a payment channel for one action item. onCreate reads the item, builds a
 * PayChannel for each entry of the JSON extra, and gives the adapter this activity. Results are
 * handled by a PayResultHandler created in onCreate, and other classes reach the stored
 * PayResponse, the handler and the progress dialog through the static accessors. The back key asks
 * for confirmation before leaving.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.json.JSONArray;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DismissResultListener;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays for a content action (extra "ActionItem", the payment's item): lists its payment channels
 * (extra "PayTypeList", [{"ID", "Name"}]); a tap fetches the payment for that channel (PayGet) and
 * starts it. A paid payment, or leaving, finishes with the item's uiControl as the result.
 */
public class PaylistActivity extends Activity {
	public ActionItem payInfo;
	public ArrayList payChannels = new ArrayList();

	private PayResponse payResponse;
	private Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		// A missing "ActionItem" extra makes the title line below throw, so callers must always
		// send one.
		payInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		handler = new PayResultHandler(this);
		((TextView) findViewById(R.id.title)).setText(payInfo.title);
		try {
			// A missing or malformed "PayTypeList" is caught below. payChannels then keeps only
			// the entries added before the failure, which is none when the extra is absent.
			JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				// optString gives "" and optInt gives 0 when a field is missing, so an entry
				// without "ID" becomes channel 0.
				payChannels.add(new PayChannel(this, types.getJSONObject(i).optString("Name"), types.getJSONObject(i).optInt("ID")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		((ListView) findViewById(R.id.paylist)).setAdapter(new PayChannelAdapter(this, this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here, and only the dialog's OK, through
			// DismissResultListener, leaves the screen; Cancel keeps it open.
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring15).setPositiveButton(R.string.ensure, new DismissResultListener(this))
					.setNegativeButton(R.string.cancel, null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The field is cleared after dismissing, so a second call does nothing.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
