/*
 * Shows a grid of four share targets for an item passed in the intent, and holds the share state
 * that other classes use. onCreate reads the item and its three texts, turning missing strings
 * into "". It then builds ShareItem entries numbered 1 to 4 and hands taps to
 * ShareItemClickListener. The other classes read and write the sharing flag, the loading dialog
 * and the result through the static accessors, and showMessage swaps the loading dialog for an
 * alert.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener2;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares an item ("ActionItem", with "Title", "ImageURL" and "Description") through one of the
 * share channels in its grid: the server (/content/share2aiidnew) does the sharing.
 */
public class ShareActivity extends Activity {
	private List shareItems = new ArrayList();
	private LoadingDialog loadingDialog;
	/**
	 * This is false until setSharing changes it; other classes read it through isSharing.
	 */
	private boolean sharing;
	private ActionItem shareAction;
	private String shareTitle;
	private String shareImageUrl;
	private String shareDescription;
	/**
	 * This stays null until setShareResult stores a result.
	 */
	private ActionGroup shareResult;
	/**
	 * The Handler is created on the activity's thread, so runnables posted to it from worker
	 * threads run on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		shareAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Each text goes through text(), so after onCreate the three getters return "" rather than
		// null when an extra is missing.
		shareTitle = text(getIntent().getStringExtra("Title"));
		shareImageUrl = text(getIntent().getStringExtra("ImageURL"));
		shareDescription = text(getIntent().getStringExtra("Description"));
		((TextView) findViewById(R.id.title)).setText(R.string.share);
		// share types 1 and 2 go to WeChat
		shareItems.add(new ShareItem(this, R.drawable.button_icon_share, getString(R.string.share_wx_friend), 1));
		// The number is stored in each ShareItem, and the grid shows the entries in the order they
		// are added.
		shareItems.add(new ShareItem(this, R.drawable.button_icon_share, getString(R.string.share_wx_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.button_icon_share, getString(R.string.share2wb), 3));
		shareItems.add(new ShareItem(this, R.drawable.button_icon_share, getString(R.string.share_qq), 4));
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new ShareGridAdapter(this, this, shareItems));
		// The click listener gets the activity and reads the item and texts through the static
		// getters.
		grid.setOnItemClickListener(new ShareItemClickListener(this));
	}

	private static String text(String s) {
		// null becomes ""; any other value is returned unchanged.
		return s == null ? "" : s;
	}

	/** Shows message in a dialog over the share screen, in place of its loading dialog. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The loading dialog is dismissed only while it is showing, so a dialog that was never
		// created or is already closed is left alone.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// The alert is built on the passed context, which may differ from the activity; the Close
		// button's listener still gets the activity.
		new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.close, new NoOpDialogListener2(activity)).show();
	}

	public static List getShareItems(ShareActivity activity) {
		// This returns the list itself, the same one passed to the grid adapter, not a copy.
		return activity.shareItems;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static ActionItem getShareAction(ShareActivity activity) {
		return activity.shareAction;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getShareImageUrl(ShareActivity activity) {
		return activity.shareImageUrl;
	}

	public static String getShareDescription(ShareActivity activity) {
		return activity.shareDescription;
	}

	public static ActionGroup getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ActionGroup result) {
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
