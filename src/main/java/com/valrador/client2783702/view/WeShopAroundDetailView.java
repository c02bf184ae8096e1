/*
 * Shows one shop around's details. The constructor inflates the layout; bind looks up the child
 * views, sets the web view's clients and loads the shop on a new thread. The worker fetches the
 * shop by id and posts every UI change back through mainHandler: first either the error or the
 * dial setup, then ShopDetailFillRunnable to fill the fields. The static accessors let those
 * helper classes read the views and the shop.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.AroundShopsResult;
import unnamed.DialClickListener;
import unnamed.ImageUtils;
import unnamed.ShopDetailChromeClient;
import unnamed.ShopDetailDownloadListener;
import unnamed.ShopDetailFillRunnable;
import unnamed.ShopDetailWebViewClient;
import unnamed.ShopInfo;

/**
 * A shop around's page (action type 281, the shop's id in the item's id): its logo, name, hours,
 * address, summary, promotion and phone (a tap opens the dialer), and its detail page in a web view.
 */
public class WeShopAroundDetailView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Created when the view is constructed, so it posts to that thread's looper; the worker thread
	 * in load sends all of its view changes through it.
	 */
	private final Handler mainHandler = new Handler();
	private ShopInfo shopInfo;
	private TextView nameView;
	private ImageView logoView;
	private TextView hoursView;
	private TextView addressView;
	private TextView summaryView;
	private TextView phoneView;
	private TextView promotionView;
	private TextView discountTagView;
	private WebView contentWebView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shop_around_detail, this);
	}

	public final void bind(BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		this.nameView = (TextView) findViewById(R.id.shopName);
		this.logoView = (ImageView) findViewById(R.id.shopIcon);
		this.hoursView = (TextView) findViewById(R.id.openning_time);
		this.addressView = (TextView) findViewById(R.id.shop_address);
		this.summaryView = (TextView) findViewById(R.id.shop_summary);
		this.phoneView = (TextView) findViewById(R.id.shop_phone);
		this.promotionView = (TextView) findViewById(R.id.shop_promotion);
		this.discountTagView = (TextView) findViewById(R.id.discount_flag);
		this.contentWebView = (WebView) findViewById(R.id.shop_content);
		this.contentWebView.setWebViewClient(new ShopDetailWebViewClient(this));
		this.contentWebView.setWebChromeClient(new ShopDetailChromeClient(this, new WebChromeClient()));
		this.contentWebView.setDownloadListener(new ShopDetailDownloadListener(this));
		// The fetch runs off the calling thread; item is final so the runnable can read its id.
		new Thread(new Runnable() {
			public void run() {
				load(item.id);
			}
		}).start();
	}

	private void load(int shopId) {
		try {
			AroundShopsResult result = ImageUtils.getAroundShopDetail(activity, shopId);
			final ActionDialogInfo status = result.status;
			// A failed status shows the server's message, while an exception below shows the
			// generic load-failed string instead.
			if (!status.success) {
				mainHandler.post(new Runnable() {
					public void run() {
						activity.hideLoading();
						activity.showLoadError(status.message);
					}
				});
				return;
			}
			// Only the first shop in the result is used; an empty list throws, and the catch below
			// reports it as a load failure. shopInfo is set before the posts, so the runnables
			// find it filled.
			shopInfo = (ShopInfo) result.shops.get(0);
			mainHandler.post(new Runnable() {
				public void run() {
					findViewById(R.id.shop_phone_layout).setOnClickListener(new DialClickListener(WeShopAroundDetailView.this, shopInfo));
					activity.hideLoading();
				}
			});
			// Posted after the dial runnable, and the handler runs posts in order, so the loading
			// indicator is hidden before the fields are filled.
			mainHandler.post(new ShopDetailFillRunnable(this));
		} catch (Exception e) {
			mainHandler.post(new Runnable() {
				public void run() {
					activity.hideLoading();
					activity.showLoadError(activity.getString(R.string.loadfailed));
				}
			});
		}
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getMainHandler(WeShopAroundDetailView view) {
		return view.mainHandler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	public static ImageView getLogoView(WeShopAroundDetailView view) {
		return view.logoView;
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	public static TextView getAddressView(WeShopAroundDetailView view) {
		return view.addressView;
	}

	public static TextView getSummaryView(WeShopAroundDetailView view) {
		return view.summaryView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	public static TextView getPromotionView(WeShopAroundDetailView view) {
		return view.promotionView;
	}

	public static TextView getDiscountTagView(WeShopAroundDetailView view) {
		return view.discountTagView;
	}

	public static WebView getContentWebView(WeShopAroundDetailView view) {
		return view.contentWebView;
	}
}
