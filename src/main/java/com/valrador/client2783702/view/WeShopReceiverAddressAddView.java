/*
 * Collects one receiver address from a form and hands its pieces to the click and result listeners
 * through static accessors. bind reads the screen's intent, finds the form fields and either
 * starts a blank address or fills the fields from the one being edited. It then attaches the area
 * and submit listeners and a result listener on the activity. Until bind has run every view field
 * and receiverInfo are null, so no accessor may be used before it.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressSubmitClickListener;
import unnamed.CityPickerResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * A receiver address to fill in: a new one (action type 211, "IsModify" false; "IsFirst" for the
 * user's first address) or an edited one (type 213, "IsModify" true, with its "ReceiverInfo").
 * The area button picks province, city and district (WeShopSelectCityView, type 200005); submit
 * checks each field and sends the address (/weshop/user/WsReceiverAdd, or
 * /weshop/user/WsReceiverEdit when modifying).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	/**
	 * Handler() ties to the looper of the thread that builds this view, so work the listeners post
	 * through it runs on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Not null once bind has run: either the address being edited or a fresh ReceiverInfo that the
	 * form fills in.
	 */
	private ReceiverInfo receiverInfo;
	private boolean isModify;
	/**
	 * Stays null until setCityItems is called; the form never reads it itself.
	 */
	private ArrayList cityItems;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressView;
	private EditText nameView;
	private EditText phoneView;
	private EditText postCodeView;
	private CheckBox defaultView;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		// Attaches shop_receiver_add as this view's children, which is what lets bind find the
		// fields by id.
		inflate(context, R.layout.shop_receiver_add, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		// A missing extra counts as false, so a screen opened without "IsModify" adds a new
		// address.
		this.isModify = activity.getIntent().getBooleanExtra("IsModify", false);
		this.receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		this.provinceView = (TextView) findViewById(R.id.province);
		this.cityView = (TextView) findViewById(R.id.city);
		this.districtView = (TextView) findViewById(R.id.district);
		this.addressView = (EditText) findViewById(R.id.addressText);
		this.nameView = (EditText) findViewById(R.id.receivername);
		this.phoneView = (EditText) findViewById(R.id.receivertel);
		this.postCodeView = (EditText) findViewById(R.id.postcode);
		this.defaultView = (CheckBox) findViewById(R.id.receiverdefault);
		// Edit mode also needs a passed address: with "IsModify" true but no "ReceiverInfo" the
		// form falls back to add mode. The fields then stay empty and a blank ReceiverInfo is
		// created.
		if (!isModify || receiverInfo == null) {
			this.receiverInfo = new ReceiverInfo();
			// Only the checkbox's starting state comes from "IsFirst"; the user can still change
			// it before submitting.
			this.defaultView.setChecked(activity.getIntent().getBooleanExtra("IsFirst", false));
		} else {
			provinceView.setText(receiverInfo.provinceName);
			cityView.setText(receiverInfo.cityName);
			districtView.setText(receiverInfo.districtName);
			addressView.setText(receiverInfo.address);
			nameView.setText(receiverInfo.receiverName);
			phoneView.setText(receiverInfo.mobile);
			postCodeView.setText(receiverInfo.postCode);
			defaultView.setChecked(receiverInfo.isDefault);
		}
		findViewById(R.id.selectcity).setOnClickListener(new SaveAddressClickListener(this));
		findViewById(R.id.submitaddress).setOnClickListener(new AddressSubmitClickListener(this));
		// The activity forwards its onActivityResult calls to this listener, so area picks come
		// back through it.
		activity.addResultListener(new CityPickerResultListener(this));
		activity.hideLoading();
	}

	/**
	 * These static accessors let the listener classes reach this view's private state.
	 */
	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	/** Whether an address is being modified (not added). */
	public static boolean isSubmitting(WeShopReceiverAddressAddView view) {
		return view.isModify;
	}

	/**
	 * Reads the checkbox as it is now, so it follows the user's last toggle rather than
	 * receiverInfo.isDefault.
	 */
	public static boolean getIsDefault(WeShopReceiverAddressAddView view) {
		return view.defaultView.isChecked();
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressView(WeShopReceiverAddressAddView view) {
		return view.addressView;
	}

	public static EditText getNameView(WeShopReceiverAddressAddView view) {
		return view.nameView;
	}

	public static EditText getPhoneView(WeShopReceiverAddressAddView view) {
		return view.phoneView;
	}

	public static EditText getPostCodeView(WeShopReceiverAddressAddView view) {
		return view.postCodeView;
	}

	/** The places picked last: province, city, district. */
	public static ArrayList getCityItems(WeShopReceiverAddressAddView view) {
		return view.cityItems;
	}

	/**
	 * Stores the given list itself; later changes to that list show through getCityItems.
	 */
	public static void setCityItems(WeShopReceiverAddressAddView view, ArrayList cityItems) {
		view.cityItems = cityItems;
	}

	/** Shows a refused request's message. */
	public static void showMessage(WeShopReceiverAddressAddView view, Activity activity, String message) {
		// The neutral button's listener is given this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new EmptyDialogClickListener(view)).show();
	}
}
