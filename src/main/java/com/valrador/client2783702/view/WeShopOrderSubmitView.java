/*
 * bind looks up the views, registers ReceiverResultListener and runs load on a new thread. load
 * builds the submit-info URL from the ActionParam, fetches and parses it there, and posts either
 * show or an error to the handler. show copies freight and discount, fills the receiver, goods,
 * coupon and total views, and attaches the click listeners. The coupon, coupon-count and message
 * dialogs are opened by static methods. Buy count, receiver, area code, coupon, comment, totals
 * and URL params are kept in fields that other classes change through the static accessors.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyRange;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.CouponAdapter2;
import unnamed.CouponItemClickListener2;
import unnamed.CouponRangeConfirmListener;
import unnamed.DismissClickListener2;
import unnamed.DismissDialogClickListener;
import unnamed.HttpClient;
import unnamed.ImageUtils;
import unnamed.LabeledValue;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.PriceCalcResult;
import unnamed.QuantityDialogClickListener;
import unnamed.ReceiverResultListener;
import unnamed.ReceiverSelectClickListener;
import unnamed.RequestUrlBuilder;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitViewClickListener;
import unnamed.SubmitViewDialogClickListener;

/**
 * Submits an order for one goods item (action type 200006; its ActionParam names the goods, sku
 * and count, e.g. "ItemID=5&SkuId=51&Num=2"): the receiver, the goods, the count (checked against
 * the stock and priced again by the server), a coupon, the freight, the buyer's comment and the
 * total.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Tied to the thread that constructs the view; load posts its outcome here so views change on
	 * that thread.
	 */
	private Handler handler = new Handler();
	private OrderSubmitInfo orderInfo;
	private OrderSubmitInfo.Goods goodsInfo;
	private ProgressDialog loadingDialog;
	/**
	 * Null until setCountDialog stores one.
	 */
	private Dialog countDialog;
	/**
	 * 0 by default; show displays goodsInfo.buyCount rather than this field, which changes only
	 * through setBuyCount.
	 */
	private int buyCount;
	/**
	 * False until setCountChanged sets it.
	 */
	private boolean countChanged;
	/**
	 * 0 until show finds a receiver or setReceiverId stores one.
	 */
	private long receiverId;
	/**
	 * Empty until a receiver supplies its area code.
	 */
	private String areaCode = "";
	/**
	 * First computed in show, then replaced only through setTotalAmount.
	 */
	private double totalAmount;
	/**
	 * Copied from the submit info in show; setDiscount can change it later.
	 */
	private double discount;
	/**
	 * Copied from the submit info in show; applyPriceResult updates only the freight text, not
	 * this field.
	 */
	private double freight;
	private double oldValue;
	private double newValue;
	/**
	 * -1 means no coupon is chosen.
	 */
	private long couponId = -1;
	private String buyComment = "";
	/**
	 * Grows through appendUrlParam and is appended to the deliver value in getDeliverType.
	 */
	private String urlParams = "";
	/**
	 * Read from resources in bind, so it is null before bind.
	 */
	private String pricePrefix;
	private EditText addressInput;
	private TextView countText;
	private TextView couponAmountText;
	private TextView couponCountText;
	private View couponLayout;
	private TextView totalText;
	private View receiverLayout;
	private TextView receiverNameText;
	private TextView receiverAddressText;
	private TextView receiverPhoneText;
	private View receiverEmptyView;
	/** The shop discount that the type-0 coupon shows in the coupon panel. */
	public LabeledValue couponBinding;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_submit, this);
	}

	public final void bind(BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		// The prefix must be set before show, which puts it in front of every formatted amount.
		this.pricePrefix = activity.getString(R.string.yuan);
		// Built with its message but not shown here.
		this.loadingDialog = new ProgressDialog(activity);
		this.loadingDialog.setMessage(activity.getString(R.string.pleasewait));
		this.addressInput = (EditText) findViewById(R.id.buycomment);
		this.countText = (TextView) findViewById(R.id.buycount);
		this.couponAmountText = (TextView) findViewById(R.id.couponamount);
		this.couponCountText = (TextView) findViewById(R.id.couponcount);
		this.couponLayout = findViewById(R.id.couponlayout);
		this.totalText = (TextView) findViewById(R.id.totalprice);
		this.receiverLayout = findViewById(R.id.receiverlayout);
		this.receiverNameText = (TextView) findViewById(R.id.receivername);
		this.receiverAddressText = (TextView) findViewById(R.id.receivernaddress);
		this.receiverPhoneText = (TextView) findViewById(R.id.receivertel);
		this.receiverEmptyView = findViewById(R.id.receiverempty);
		// Registered before the load starts, so a result that arrives early still reaches this
		// view.
		activity.addResultListener(new ReceiverResultListener(this));
		// The network request runs off the UI thread.
		new Thread(new Runnable() {
			public void run() {
				load(item);
			}
		}).start();
	}

	private void load(ActionItem item) {
		try {
			// The URL is the API base, the WsOrderSubmitInfo path with the response format as its
			// extension, "?", the raw ActionParam (e.g. "ItemID=5&SkuId=51&Num=2"), then the
			// common query string appended directly.
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/order/WsOrderSubmitInfo."
					+ RequestUrlBuilder.responseFormat + "?" + item.actionParam + RequestUrlBuilder.buildQueryString(activity);
			// The response is parsed into OrderSubmitInfo on this background thread.
			final OrderSubmitInfo info = new OrderSubmitInfo(HttpClient.request(activity, url, 0, true, false));
			handler.post(new Runnable() {
				public void run() {
					// Success goes to show; a refusal hides loading and passes the status message
					// to ActionHandler.showError.
					if (info.status.success) {
						show(info);
					} else {
						activity.hideLoading();
						ActionHandler.showError(activity, info.status.message, info.status);
					}
				}
			});
		} catch (final Exception e) {
			ImageUtils.log("order submit info failed: " + e);
			handler.post(new Runnable() {
				public void run() {
					activity.hideLoading();
					activity.showLoadError(activity.getString(R.string.errorstring6));
				}
			});
		}
	}

	private void show(OrderSubmitInfo info) {
		orderInfo = info;
		goodsInfo = info.goods;
		freight = info.freight;
		discount = info.discount;
		// couponBinding is null until this point.
		couponBinding = new LabeledValue(this);
		couponBinding.label = info.discountName;
		// Formats with the default locale to two decimals, e.g. a discount of 5 shows as the
		// prefix and "5.00".
		couponBinding.value = pricePrefix + String.format("%.2f", info.discount);
		// With no receiver the three text views are hidden and the empty view shown; receiverId
		// and areaCode keep their earlier values, 0 and "" on a first show.
		if (info.receiver != null) {
			receiverNameText.setText(info.receiver.receiverName);
			receiverAddressText.setText(info.receiver.address);
			receiverPhoneText.setText(info.receiver.mobile);
			receiverId = info.receiver.receiverId;
			areaCode = info.receiver.areaCode;
			receiverEmptyView.setVisibility(View.GONE);
		} else {
			receiverNameText.setVisibility(View.GONE);
			receiverAddressText.setVisibility(View.GONE);
			receiverPhoneText.setVisibility(View.GONE);
			receiverEmptyView.setVisibility(View.VISIBLE);
		}
		activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, goodsInfo.imageUrl, 0, 0),
				(ImageView) findViewById(R.id.imgGood), activity.defaultImage, 0, 0, null, 0);
		((TextView) findViewById(R.id.desc)).setText(goodsInfo.title);
		((TextView) findViewById(R.id.skuname)).setText(goodsInfo.skuName);
		((TextView) findViewById(R.id.price)).setText(goodsInfo.price.format());
		((TextView) findViewById(R.id.freight)).setText(activity.getString(R.string.shippingprice) + ":" + pricePrefix + String.format("%.2f", freight));
		countText.setText("" + goodsInfo.buyCount);
		// The coupon text offers a choice only when the list holds at least one coupon.
		couponAmountText.setText(info.coupons.size() > 0 ? activity.getString(R.string.choose_coupon) : activity.getString(R.string.no_coupon));
		// The coupon-count text is formatted with the count bought.
		couponCountText.setText(String.format(activity.getString(R.string.use_goods_coupon_count), goodsInfo.buyCount));
		// price.text must be a plain number, or parseDouble throws. For example, price "10.00",
		// count 2, discount 5 and freight 8 give 20 - 5 + 8 = 23, shown as the prefix and "23.00".
		totalAmount = Double.parseDouble(goodsInfo.price.text) * goodsInfo.buyCount - discount + freight;
		totalText.setText(pricePrefix + String.format("%.2f", totalAmount));
		// The listeners are attached only here, after the data they use is in place.
		findViewById(R.id.goodslayout).setOnClickListener(new OrderSubmitClickListener(this));
		receiverLayout.setOnClickListener(new ReceiverSelectClickListener(this));
		countText.setOnClickListener(new QuantityDialogClickListener(this));
		couponAmountText.setOnClickListener(new SubmitViewClickListener(this));
		couponCountText.setOnClickListener(new SubmitViewDialogClickListener(this));
		findViewById(R.id.submitorder).setOnClickListener(new SubmitOrderClickListener(this));
		activity.hideLoading();
	}

	/** Shows the shop discount (label and amount) in the coupon panel. */
	public void bindCouponView(LabeledValue binding, View layout) {
		((TextView) layout.findViewById(R.id.discountlabel)).setText(binding.label);
		((TextView) layout.findViewById(R.id.discountvalue)).setText(binding.value);
	}

	/** The coupons to choose from; a choice sets the coupon and the total. */
	public static void showCouponDialog(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		// 1 is Window.FEATURE_NO_TITLE, and it must come before setContentView.
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.dialog_select_coupon);
		ListView list = (ListView) dialog.findViewById(R.id.couponlist);
		// Needs show to have run, because it reads orderInfo.coupons.
		list.setAdapter(new CouponAdapter2(view, view.activity, view.orderInfo.coupons));
		list.setOnItemClickListener(new CouponItemClickListener2(view, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener2(view, dialog));
		dialog.show();
	}

	/** How many of the goods the coupon is used for, from 1 to the count bought. */
	public static void applyCouponSelection(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.update_shop_num);
		((TextView) dialog.findViewById(R.id.storecount)).setText("" + view.goodsInfo.buyCount);
		MyRange range = (MyRange) dialog.findViewById(R.id.range);
		// The range starts at its maximum, the count bought: with 3 bought it shows 3 of 3.
		range.setCount(view.goodsInfo.buyCount);
		range.setMax(view.goodsInfo.buyCount);
		// Confirming hands the dialog and the range to CouponRangeConfirmListener, which reads the
		// chosen count.
		dialog.findViewById(R.id.ensure).setOnClickListener(new CouponRangeConfirmListener(view, dialog, range));
		dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener2(view, dialog));
		dialog.show();
	}

	/** The server's price for a count or receiver: shows its freight. */
	public static void applyPriceResult(WeShopOrderSubmitView view, PriceCalcResult result) {
		// The freight text changes only when the result carries a freight amount; the freight
		// field and the total are left as they were.
		if (result.freight != null && result.freight.amount != null) {
			((TextView) view.findViewById(R.id.freight)).setText(view.activity.getString(R.string.shippingprice) + ":" + result.freight.amount.format());
		}
	}

	public static void showMessage(WeShopOrderSubmitView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new DismissDialogClickListener(view)).show();
	}

	public static void appendUrlParam(WeShopOrderSubmitView view, String param) {
		// Appended with no separator, so callers must include their own.
		view.urlParams += param;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderSubmitInfo.Goods getGoodsInfo(WeShopOrderSubmitView view) {
		return view.goodsInfo;
	}

	public static ProgressDialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.buyCount;
	}

	public static void setBuyCount(WeShopOrderSubmitView view, int count) {
		view.buyCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	public static String getAreaCode(WeShopOrderSubmitView view) {
		return view.areaCode;
	}

	public static void setAreaCode(WeShopOrderSubmitView view, String code) {
		view.areaCode = code;
	}

	public static double getTotalAmount(WeShopOrderSubmitView view) {
		return view.totalAmount;
	}

	public static void setTotalAmount(WeShopOrderSubmitView view, double amount) {
		view.totalAmount = amount;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double amount) {
		view.discount = amount;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double amount) {
		view.freight = amount;
	}

	public static void setOldValue(WeShopOrderSubmitView view, double value) {
		view.oldValue = value;
	}

	public static void setNewValue(WeShopOrderSubmitView view, double value) {
		view.newValue = value;
	}

	public static long getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView view, long id) {
		view.couponId = id;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static String getDeliverType(WeShopOrderSubmitView view) {
		// The deliver value and the collected URL params are joined directly; this throws
		// NullPointerException before show has stored orderInfo.
		return view.orderInfo.deliver + view.urlParams;
	}

	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return view.pricePrefix;
	}

	public static EditText getAddressInput(WeShopOrderSubmitView view) {
		return view.addressInput;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static TextView getCouponAmountText(WeShopOrderSubmitView view) {
		return view.couponAmountText;
	}

	public static TextView getCouponCountText(WeShopOrderSubmitView view) {
		return view.couponCountText;
	}

	public static View getCouponLayout(WeShopOrderSubmitView view) {
		return view.couponLayout;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static View getReceiverEmptyView(WeShopOrderSubmitView view) {
		return view.receiverEmptyView;
	}
}
