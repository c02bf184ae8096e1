/*
 * Pays one or more orders through a chosen payment type and follows up on the result. onCreate
 * reads the order ids, user id and request code from the intent, builds a PayItem for each entry
 * of the JSON extra, and hands the activity to PayListAdapter. handler is a PayResultHandler2
 * created on the main thread. downloadHandler, bound to the main looper, receives download states
 * that worker threads send through notifyDownloadState and notifyDownloadError. Coming back from a
 * payment, through onRestart when returnInfo is set or through onActivityResult, leads to
 * askPayCheck, whose OK passes the result code to UpdateConfirmListener.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

import unnamed.DialogUtils;
import unnamed.DismissDialogListener2;
import unnamed.PayExitConfirmListener;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.UnionPayChecker;
import unnamed.UpdateConfirmListener;
import unnamed.UploadConfirmListener;
import unnamed.UploadProgressHandler;

/**
 * Pays submitted orders: lists the payment types the order offers (extra "PayTypeList", [{"ID",
 * "Name"}]) for the order "TID" (or the orders "TIDs"); a tap pays through that type (WsOrderPay).
 * Coming back from a payment app or page, it asks whether to check the payment (WsOrderPayCheck).
 * Leaving asks first and goes to the order's finish page.
 */
public class WeShopPayActivity extends Activity {
	public ArrayList payItems = new ArrayList();
	/**
	 * These public counters are not set in this class; other classes reach them directly.
	 */
	public int fileLength;
	public int downloadedBytes;
	/**
	 * The app's cache directory, fixed in onCreate.
	 */
	public String saveDir;

	private long tid;
	private String tids;
	private long uid;
	private int requestCode;
	private PayResponse payResponse;
	private Handler handler;
	private ProgressDialog progressDialog;
	/**
	 * Other classes set this through setReturnInfo. onRestart clears it before asking, so the
	 * question comes once for each return.
	 */
	private boolean returnInfo;
	private boolean appInstalled;
	private UploadProgressHandler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		Intent intent = getIntent();
		// A missing "TID" gives 0.
		tid = intent.getLongExtra("TID", 0);
		tids = intent.getStringExtra("TIDs");
		// Without "TIDs", the single id stands in as text: a TID of 3 gives "3", and with no TID
		// at all the text is "0".
		if (tids == null) {
			tids = String.valueOf(tid);
		}
		uid = intent.getLongExtra("toUID", 0);
		requestCode = intent.getIntExtra("RequestCode", 0);
		handler = new PayResultHandler2(this);
		// The handler is bound to the main looper explicitly, so messages sent from the download
		// thread are handled on the UI thread.
		downloadHandler = new UploadProgressHandler(this, Looper.getMainLooper());
		saveDir = getCacheDir().getAbsolutePath();
		((TextView) findViewById(R.id.title)).setText(R.string.pay_title);
		findViewById(R.id.back).setOnClickListener(new PayExitConfirmListener(this));
		try {
			// A missing or malformed list is only logged, and payItems keeps the entries parsed
			// before the failure.
			JSONArray types = new JSONArray(intent.getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				payItems.add(new PayItem(this, types.getJSONObject(i).optString("Name"), types.getJSONObject(i).optInt("ID")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		((ListView) findViewById(R.id.paylist)).setAdapter(new PayListAdapter(this, this));
	}

	/** Back from a web payment page: ask to check the payment. */
	@Override
	protected void onRestart() {
		super.onRestart();
		// The flag is cleared before asking, so a later restart without a new payment asks
		// nothing.
		if (returnInfo) {
			returnInfo = false;
			askPayCheck(0);
		}
	}

	/** The UnionPay plugin's and umspay's answers. */
	@Override
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// For the UnionPay request the "pay_result" extra decides, not resultCode. "success", in
		// any letter case, asks to check; "fail" shows the payment-failed message; anything else,
		// including a null data intent, shows the cancelled message.
		if (request == UnionPayChecker.REQUEST_CODE) {
			String result = data == null ? null : data.getStringExtra("pay_result");
			if ("success".equalsIgnoreCase(result)) {
				// resultCode is passed on, so the check listener receives it.
				askPayCheck(resultCode);
			} else {
				DialogUtils.showDialog(this, getString(R.string.prompt), getString("fail".equalsIgnoreCase(result)
						? R.string.payfail : R.string.pay_cancelled), R.drawable.infoicon);
			}
		} else if (request == 0) {
			// For request code 0 the result code alone decides: RESULT_OK asks to check, and
			// anything else counts as cancelled.
			if (resultCode == RESULT_OK) {
				askPayCheck(resultCode);
			} else {
				DialogUtils.showDialog(this, getString(R.string.prompt), getString(R.string.pay_cancelled), R.drawable.infoicon);
			}
		}
	}

	/** Asks whether to check the payment now; yes checks it (WsOrderPayCheck). */
	private void askPayCheck(int resultCode) {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.pay_check_ask)
				.setPositiveButton(R.string.ensure, new UpdateConfirmListener(this, resultCode))
				.setNegativeButton(R.string.cancel, new DismissDialogListener2(this)).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key reuses the back button's listener and passes a null view, so that
			// listener's onClick must not depend on the view.
			new PayExitConfirmListener(this).onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Offers to download and install the umspay app. */
	public void promptInstallApp() {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.msg_install_umspay)
				.setPositiveButton(R.string.ensure, new UploadConfirmListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener2(this)).show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static boolean checkAppInstalled(WeShopPayActivity activity, Context context, String packageName) {
		try {
			// The package manager throws NameNotFoundException for a package that is not
			// installed, which becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Tells the download dialog: 0 started, 1 progress, 2 done, from the download's thread. */
	public static void notifyDownloadState(WeShopPayActivity activity, int state) {
		// Handler messages may be sent from any thread; downloadHandler handles them on the main
		// looper.
		activity.downloadHandler.sendEmptyMessage(state);
	}

	/** Tells the download dialog that the download failed (-1), with the error's text. */
	public static void notifyDownloadError(WeShopPayActivity activity, String error) {
		// obtainMessage(-1) sets what to -1 and targets downloadHandler, so sendToTarget delivers
		// it there. The error text travels in the message's Bundle under "error".
		Message msg = activity.downloadHandler.obtainMessage(-1);
		msg.getData().putString("error", error);
		msg.sendToTarget();
	}

	public static void installApk(WeShopPayActivity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A file Uri with the package-archive MIME type is what ACTION_VIEW needs to open the
		// system installer.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	public static long getUid(WeShopPayActivity activity) {
		return activity.uid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	/**
	 * This is the numeric id. getOrderIds returns the text form, which falls back to this id when
	 * no "TIDs" was given.
	 */
	public static long getOrderId(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static void setReturnInfo(WeShopPayActivity activity, boolean returnInfo) {
		activity.returnInfo = returnInfo;
	}

	public static boolean isAppInstalled(WeShopPayActivity activity) {
		return activity.appInstalled;
	}

	public static void setAppInstalled(WeShopPayActivity activity, boolean installed) {
		activity.appInstalled = installed;
	}
}
