package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartCheckoutTask;
import unnamed.CartDismissListener;
import unnamed.CartItem;
import unnamed.CartItemsRefresher;
import unnamed.ImageUtils;
import unnamed.ShopCartInfo;

/**
 * The shopping cart (action type 250): the user's goods lines grouped by shop (a header row per
 * shop when there are several), each with a check mark, its count and a delete button; the
 * select-all mark, the total of the checked lines and the check-out button, which opens the order
 * cart (type 251) of the checked lines.
 */
public class WeShopCartView extends LinearLayout {
	/** Check state by list position. */
	public HashMap checkedMap = new HashMap();

	private static CartAdapter cartAdapter;

	private BaseActivity activity;
	private Handler handler = new Handler(Looper.getMainLooper());
	private ShopCartInfo cartData;
	private ArrayList cartItems = new ArrayList();
	private ListView cartListView;
	private ImageView checkAllIcon;
	private TextView totalText;
	private boolean checkAll;
	private double total;
	/** The row whose count is being edited, its count then and the count entered. */
	private int position = -1;
	private int originalCount;
	private int inputCount;
	private Dialog dialog;

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_cart, this, true);
	}

	/** Shows info, or, without it, loads the cart first. */
	public void bind(BaseActivity activity, ShopCartInfo info) {
		this.activity = activity;
		cartListView = (ListView) findViewById(R.id.lvGoods);
		checkAllIcon = (ImageView) findViewById(R.id.checkAll);
		totalText = (TextView) findViewById(R.id.totalPrice);
		checkAllIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkAll(!isAllChecked(WeShopCartView.this));
			}
		});
		findViewById(R.id.settle).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkout();
			}
		});
		activity.addResultListener(new CartActivityResultListener(this));
		if (info != null) {
			applyCartData(this, info);
			updateTotals(this);
			return;
		}
		final BaseActivity owner = activity;
		new Thread(new Runnable() {
			public void run() {
				ShopCartInfo loaded = null;
				try {
					loaded = ImageUtils.fetchShopCartInfo(owner);
				} catch (Exception e) {
					ImageUtils.log("WeShopCartView", "cart: " + e);
				}
				final ShopCartInfo result = loaded;
				handler.post(new Runnable() {
					public void run() {
						if (result == null) {
							owner.showLoadError(owner.getString(R.string.errorstring6));
						} else if (!result.status.success) {
							owner.showLoadError(result.status.message);
						} else {
							applyCartData(WeShopCartView.this, result);
							updateTotals(WeShopCartView.this);
						}
					}
				});
			}
		}).start();
	}

	/** Checks or unchecks every row. */
	private void checkAll(boolean checked) {
		checkAll = checked;
		for (int i = 0; i < cartItems.size(); i++) {
			((CartItem) cartItems.get(i)).checked = checked;
			checkedMap.put(i, checked);
		}
		updateTotals(this);
		if (cartAdapter != null) {
			cartAdapter.notifyDataSetChanged();
		}
	}

	/** Opens the order cart of the checked lines; it answers 10009 when an order was made. */
	private void checkout() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem item = (CartItem) cartItems.get(i);
			if (item.priceInfo != null && item.checked) {
				ids.append(ids.length() == 0 ? "" : ",").append(item.cartId);
			}
		}
		if (ids.length() == 0) {
			showMessage(this, activity, activity.getString(R.string.cart_choose));
			return;
		}
		ActionItem action = new ActionItem();
		action.type = 251;
		action.title = activity.getString(R.string.order_cart);
		action.actionParam = "CartID=" + ids;
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		activity.startActivityForResult(intent, 60123);
	}

	/** Loads the cart again (off the UI thread) and shows it. */
	public static void refreshCart(WeShopCartView view) {
		new Thread(new CartCheckoutTask(view)).start();
	}

	/** Keeps data as the cart shown and lists its rows. */
	public static void applyCartData(WeShopCartView view, ShopCartInfo data) {
		view.cartData = data;
		view.handler.post(new CartItemsRefresher(view));
		view.activity.hideLoading();
	}

	/** Sums the checked lines into the total and sets the select-all mark to match. */
	public static void updateTotals(final WeShopCartView view) {
		view.handler.post(new Runnable() {
			public void run() {
				view.total = 0;
				for (int i = 0; i < view.cartItems.size(); i++) {
					CartItem item = (CartItem) view.cartItems.get(i);
					if (item.priceInfo != null && item.checked) {
						view.total += Double.parseDouble(item.priceInfo.text) * item.num;
					}
				}
				view.totalText.setText(AppUtils.formatMoney(view.total));
				view.checkAll = isAllChecked(view);
				view.checkAllIcon.setImageResource(view.checkAll ? R.drawable.icon_checked : R.drawable.icon_unchecked);
			}
		});
	}

	/** Whether there are goods lines and all of them are checked. */
	public static boolean isAllChecked(WeShopCartView view) {
		boolean any = false;
		for (int i = 0; i < view.cartItems.size(); i++) {
			CartItem item = (CartItem) view.cartItems.get(i);
			if (item.priceInfo != null) {
				if (!item.checked) {
					return false;
				}
				any = true;
			}
		}
		return any;
	}

	/** Shows message in a dialog with a close button. */
	public static void showMessage(WeShopCartView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new CartDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static ShopCartInfo getCartData(WeShopCartView view) {
		return view.cartData;
	}

	public static ArrayList getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList items) {
		view.cartItems = items;
	}

	public static ListView getCartListView(WeShopCartView view) {
		return view.cartListView;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static ImageView getCheckAllIcon(WeShopCartView view) {
		return view.checkAllIcon;
	}

	public static boolean isCheckAll(WeShopCartView view) {
		return view.checkAll;
	}

	public static void setCheckAll(WeShopCartView view, boolean checkAll) {
		view.checkAll = checkAll;
	}

	public static double getTotal(WeShopCartView view) {
		return view.total;
	}

	public static void setTotal(WeShopCartView view, double total) {
		view.total = total;
	}

	public static int getPosition(WeShopCartView view) {
		return view.position;
	}

	public static void setPosition(WeShopCartView view, int position) {
		view.position = position;
	}

	/** Starts editing a row's count: the count entered starts as the row's count. */
	public static void setEditNum(WeShopCartView view, int count) {
		view.originalCount = count;
		view.inputCount = count;
	}

	public static int getOriginalCount(WeShopCartView view) {
		return view.originalCount;
	}

	public static int getInputCount(WeShopCartView view) {
		return view.inputCount;
	}

	public static void setInputCount(WeShopCartView view, int count) {
		view.inputCount = count;
	}

	public static Dialog getDialog(WeShopCartView view) {
		return view.dialog;
	}

	public static void setDialog(WeShopCartView view, Dialog dialog) {
		view.dialog = dialog;
	}
}
