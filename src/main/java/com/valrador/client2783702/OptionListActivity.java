package com.valrador.client2783702;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The option list, opened from the footer's options button or from the user info page: user info,
 * local settings, update check, share, about; from the user info page the user info row gives way
 * to logout.
 */
public class OptionListActivity extends Activity {
	public ListView optionList;
	/** Opened from the user info page: a logout returns there with result 10099. */
	public boolean isFromUserInfo;
	/** The backend's HideAccount setting: the about dialog then offers no account management. */
	public boolean hideAccountManage;
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		hideAccountManage = getIntent().getBooleanExtra("HideAccount", false);
		setTitle(R.string.option);
		setContentView(new OptionListView(this, this));
	}

	/** The wait dialog shown while a logout is sent. */
	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.pleasewait));
			activity.progressDialog.setCancelable(false);
		}
		return activity.progressDialog;
	}

	/** Fills the list; the action numbers pick each row's listener in OptionListAdapter. */
	public static void initOptionList(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		if (!activity.isFromUserInfo) {
			items.add(new OptionItem(activity, activity.getString(R.string.userinfo), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.updatesoftware), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.about), 5));
		if (activity.isFromUserInfo) {
			items.add(new OptionItem(activity, activity.getString(R.string.logout), 7));
		}
		activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
