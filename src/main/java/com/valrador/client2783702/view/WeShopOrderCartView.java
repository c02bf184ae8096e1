/*
 * bind takes the cart IDs from ActionParam and fetches the order cart on a new thread through
 * ImageUtils.fetchOrderCart. It posts the result to a main-thread handler, where a failure shows
 * an error and a success goes to show. show keeps the CartInfo and takes its shipping and coupon
 * maps. It gives each row that has a seller name a CartOrderInfo and a CouponSelection, then wires
 * the receiver, submit and pay controls and the OrderCartAdapter. The public lists and maps are
 * shared state: showCouponDialog writes a shop's coupon choice into couponSelections and refreshes
 * the adapter. The two append methods only ever add to the comment and coupon strings.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CartInfo;
import unnamed.CartOrderInfo;
import unnamed.CartPayClickListener;
import unnamed.CartSubmitListener;
import unnamed.CheckoutClickListener;
import unnamed.CouponItem;
import unnamed.CouponListAdapter;
import unnamed.CouponSelection;
import unnamed.ImageUtils;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItem;
import unnamed.ReceiverInfo;
import unnamed.ShippingOption;

/**
 * The order cart (action type 251, opened by the cart's check-out with ActionParam "CartID=1,2"):
 * the receiver, each shop's goods with its freight, discounts, coupon and a message to the seller,
 * and the submit button, which makes the order (/weshop/order/WsOrderCartSubmit) and goes on to
 * payment.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Per shop, its message to the seller (selectedIndex is the shop's ID). */
	public ArrayList orderInfos = new ArrayList();
	/** Per shop, the coupon chosen. */
	public ArrayList couponSelections = new ArrayList();
	/** Shop ID -> its ShippingOption list; shop ID -> its CouponItem list. */
	public HashMap shippingOptions = new HashMap();
	public HashMap coupons = new HashMap();

	private BaseActivity activity;
	/**
	 * Bound to the main Looper, so posted work runs on the main thread whatever thread builds the
	 * view.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private CartInfo cartInfo;
	private OrderCartAdapter adapter;
	/**
	 * Empty until bind strips it from ActionParam.
	 */
	private String cartId = "";
	private String sellerComments = "";
	private String couponParams = "";
	/**
	 * -1 until setSelectedCouponId stores a coupon.
	 */
	private long selectedCouponId = -1;

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_order_cart, this, true);
	}

	/** Loads the order cart of the cart lines that item's ActionParam names, then shows it. */
	public void bind(final BaseActivity activity, ActionItem item) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		// For "CartID=1,2" this keeps "1,2"; a param without the prefix is passed on whole.
		cartId = item.actionParam.startsWith("CartID=") ? item.actionParam.substring("CartID=".length()) : item.actionParam;
		new Thread(new Runnable() {
			public void run() {
				// Stays null when the fetch throws, so the posted code below handles that case as
				// a missing result.
				CartInfo loaded = null;
				try {
					loaded = ImageUtils.fetchOrderCart(activity, cartId);
				} catch (Exception e) {
					ImageUtils.log("WeShopOrderCartView", "order cart: " + e);
				}
				// A final copy is needed for the anonymous Runnable to capture it.
				final CartInfo result = loaded;
				handler.post(new Runnable() {
					public void run() {
						// No result at all shows the generic errorstring6, a refusal from the
						// server shows its own message, and only a success reaches show.
						if (result == null) {
							activity.showLoadError(activity.getString(R.string.errorstring6));
						} else if (!result.result.success) {
							activity.showLoadError(result.result.message);
						} else {
							show(result);
						}
					}
				});
			}
		}).start();
	}

	private void show(CartInfo info) {
		cartInfo = info;
		// Replaces the initial empty maps with the CartInfo's own maps.
		shippingOptions = info.shippingOptions;
		coupons = info.coupons;
		for (int i = 0; i < info.items.size(); i++) {
			OrderCartItem row = (OrderCartItem) info.items.get(i);
			// Only rows with a sellerNickName get a CartOrderInfo and a CouponSelection, so both
			// lists hold one entry per such row, in the order of info.items.
			if (row.sellerNickName != null) {
				row.orderInfo = new CartOrderInfo(this);
				// selectedIndex holds the shop ID cast to int, not a position in a list.
				row.orderInfo.selectedIndex = (int) row.shopId;
				orderInfos.add(row.orderInfo);
				couponSelections.add(new CouponSelection(row.shopId));
			}
		}
		TextView receiver = (TextView) findViewById(R.id.receiverText);
		// Falls back to the no_receiver text when the cart has no receiver yet.
		receiver.setText(info.receiver != null ? info.receiver : activity.getString(R.string.no_receiver));
		findViewById(R.id.receiverLayout).setOnClickListener(new CheckoutClickListener(this));
		// the receiver added (10003) or chosen (10002) on the screen that CheckoutClickListener opened
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// data is null when the returning screen sets no result, so it is checked before
				// the extra is read.
				ReceiverInfo chosen = data == null ? null : (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
				// Only request 60234 with result 10002 or 10003 and a ReceiverInfo changes the
				// cart; any other result is ignored.
				if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003) && chosen != null) {
					cartInfo.receiverId = chosen.receiverId;
					// The text is the name, two spaces, the mobile, a line break and the address;
					// it is stored in the cart and shown as is.
					cartInfo.receiver = chosen.receiverName + "  " + chosen.mobile + "\n" + chosen.address;
					cartInfo.hasReceiver = true;
					((TextView) findViewById(R.id.receiverText)).setText(cartInfo.receiver);
				}
			}
		});
		findViewById(R.id.submit).setOnClickListener(new CartSubmitListener(this));
		// The pay button is filled and made visible only when the cart carries an action;
		// otherwise it keeps the layout's visibility.
		if (info.action != null) {
			TextView pay = (TextView) findViewById(R.id.payAction);
			pay.setText(info.action.title);
			pay.setVisibility(View.VISIBLE);
			pay.setOnClickListener(new CartPayClickListener(this));
		}
		adapter = new OrderCartAdapter(this, info.items, activity);
		((ListView) findViewById(R.id.lvOrder)).setAdapter(adapter);
		activity.hideLoading();
	}

	/** Lists a shop's freight and discount lines in layout. */
	public void showDiscountList(List options, LinearLayout layout) {
		// Cleared first, so a repeated call replaces the lines instead of adding to them.
		layout.removeAllViews();
		for (int i = 0; i < options.size(); i++) {
			ShippingOption option = (ShippingOption) options.get(i);
			TextView line = new TextView(getContext());
			// Each line is the option's name, two spaces and its price text.
			line.setText(option.name + "  " + option.priceText);
			layout.addView(line);
		}
	}

	/** Lets the buyer choose one of a shop's coupons; the order cart then shows it. */
	public static void showCouponDialog(final WeShopOrderCartView view, final long shopId, List options, final ArrayList list) {
		final Dialog dialog = new Dialog(view.activity);
		// 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
		dialog.requestWindowFeature(1);
		dialog.setContentView(R.layout.dialog_select_coupon);
		ListView listView = (ListView) dialog.findViewById(R.id.couponlist);
		listView.setAdapter(new CouponListAdapter(view, view.activity, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				// Marks exactly one coupon selected, the one tapped, and clears the rest.
				for (int i = 0; i < list.size(); i++) {
					((CouponItem) list.get(i)).selected = i == position;
				}
				CouponItem coupon = (CouponItem) list.get(position);
				// Every CouponSelection with this shop ID is updated. A type-0 coupon stores -1 as
				// its ID, while selected still becomes true; any other coupon stores its own ID.
				for (int i = 0; i < view.couponSelections.size(); i++) {
					CouponSelection selection = (CouponSelection) view.couponSelections.get(i);
					if (selection.shopId == shopId) {
						selection.selected = true;
						selection.couponId = coupon.type == 0 ? -1 : coupon.id;
					}
				}
				// The rows are redrawn so the chosen coupon shows in the shop's row.
				view.adapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** Shows message in a dialog with a close button. */
	public static void showMessage(WeShopOrderCartView view, Context context, String message) {
		// A button with a null listener still closes the dialog when tapped.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, null).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static CartInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		// Throws NullPointerException if show has not stored a CartInfo yet.
		return view.cartInfo.receiverId;
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		// Always the same currency sign, whatever the locale or resources.
		return "\u00a5";
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		// Appended with no separator, so callers must add their own; nothing in this class clears
		// it.
		view.sellerComments += param;
	}

	public static String getSellerComments(WeShopOrderCartView view) {
		return view.sellerComments;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		// Like the seller comments, it only grows; callers supply any separators.
		view.couponParams += param;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, long couponId) {
		view.selectedCouponId = couponId;
	}
}
