/*
 * Shows one commodity. bind looks up every part of the page, creates the progress dialog and sets
 * CommodityReloadAction as the activity's refresh callback. With a successful page passed in it
 * draws at once; otherwise it shows the dialog and runs LoadCommodityTask on a new thread. setUI
 * posts CommodityDetailUpdater and then refreshAction.onData to the same Handler, so they run in
 * that order on the UI thread. A failed answer goes to showActionDialog. The static getters and
 * setters give the task, updater and listener objects the views, and let them store the parsed
 * pictures, actions and goods list.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailData;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityRefreshAction;
import unnamed.CommodityReloadAction;
import unnamed.ContentData;
import unnamed.LoadCommodityTask;
import unnamed.LoadingDialog;
import unnamed.PageResult;

/**
 * A commodity's detail page: the commodity part of the item's /content/Show page. Its main picture
 * (a tap opens all its pictures), title, subtitle, price and struck-through original price, extra
 * info, remark and notice, a buy button, an info section, an extra button, a group section and a
 * list of goods, each running its action; a share button. It loads on a thread under a progress
 * dialog (or shows the page it was given); a failed load offers retry or close, a failed answer its
 * actions and refresh. The menu's refresh loads it anew.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem siteInfo;
	/**
	 * The loaded or given page; set in bind when one is passed in, and by setPageInfo.
	 */
	private ContentData pageInfo;
	/**
	 * Set true when bind shows a given page. Cleared by showActionDialog and at the start of
	 * refresh. Other objects read and write it through isLoading and setLoading.
	 */
	private boolean loading;
	/**
	 * Created with the view, so every post in setUI lands on the constructing thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * One Runnable made with the view; bind and refresh each start a new Thread running this same
	 * instance.
	 */
	private LoadCommodityTask loadTask = new LoadCommodityTask(this);
	/**
	 * Its onData is posted right after the updater, so it runs only once the page has been filled.
	 */
	private CommodityRefreshAction refreshAction = new CommodityRefreshAction(this);
	/**
	 * Null until setPictures stores the commodity's picture urls.
	 */
	private String[] pictures;
	/**
	 * This and the three action fields below stay null until their setters run; getters return
	 * whatever was last stored.
	 */
	private ActionItem buyAction;
	private ActionItem infoAction;
	private ActionItem extraAction;
	private ActionItem groupAction;
	/**
	 * Raw list, null until setGoodsList stores one.
	 */
	private ArrayList goodsList;
	private View contentView;
	private ImageView pictureView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView priceView;
	private TextView originalPriceView;
	private TextView extraInfoView;
	private TextView remarkView;
	private TextView noticeView;
	private View buyButton;
	private TextView buyButtonText;
	private View infoLayout;
	private TextView infoTitleView;
	private TextView infoSubtitleView;
	private TextView infoDescriptionView;
	private View extraButton;
	private TextView extraButtonText;
	private View groupLayout;
	private ImageView groupImageView;
	private TextView groupTitleView;
	private ImageView groupIconView;
	private View groupClickView;
	private View goodsLayout;
	private ListView goodsListView;
	private ImageView shareButton;

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Attaches the detailpage_commodity layout; every findViewById call in bind depends on it.
		inflate(context, R.layout.detailpage_commodity, this);
	}

	/** Shows item's commodity: page, when given, is its page already loaded; else it loads. */
	public final void bind(BaseActivity activity, ActionItem item, ContentData page) {
		this.activity = activity;
		this.siteInfo = item;
		contentView = findViewById(R.id.commodity_content);
		pictureView = (ImageView) findViewById(R.id.commodity_picture);
		titleView = (TextView) findViewById(R.id.commodity_title);
		subtitleView = (TextView) findViewById(R.id.commodity_subtitle);
		priceView = (TextView) findViewById(R.id.commodity_price);
		originalPriceView = (TextView) findViewById(R.id.commodity_original_price);
		extraInfoView = (TextView) findViewById(R.id.commodity_extra_info);
		remarkView = (TextView) findViewById(R.id.commodity_remark);
		noticeView = (TextView) findViewById(R.id.commodity_notice);
		buyButton = findViewById(R.id.commodity_buy);
		buyButtonText = (TextView) findViewById(R.id.commodity_buy_text);
		infoLayout = findViewById(R.id.commodity_info);
		infoTitleView = (TextView) findViewById(R.id.commodity_info_title);
		infoSubtitleView = (TextView) findViewById(R.id.commodity_info_subtitle);
		infoDescriptionView = (TextView) findViewById(R.id.commodity_info_description);
		extraButton = findViewById(R.id.commodity_extra);
		extraButtonText = (TextView) findViewById(R.id.commodity_extra_text);
		groupLayout = findViewById(R.id.commodity_group);
		groupImageView = (ImageView) findViewById(R.id.commodity_group_image);
		groupTitleView = (TextView) findViewById(R.id.commodity_group_title);
		groupIconView = (ImageView) findViewById(R.id.commodity_group_icon);
		groupClickView = findViewById(R.id.commodity_group_click);
		goodsLayout = findViewById(R.id.commodity_goods);
		goodsListView = (ListView) findViewById(R.id.commodity_goods_list);
		shareButton = (ImageView) findViewById(R.id.commodity_share);
		// Created before the branch below because the load path, showActionDialog and refresh all
		// use this one dialog.
		progressDialog = LoadingDialog.create(activity);
		// The activity's refresh now reloads this page through CommodityReloadAction.
		activity.setRefreshCallback(new CommodityReloadAction(this));
		// A page is used only if it exists and its status succeeded. A page passed in with a
		// failed status is ignored and the page loads again from scratch.
		if (page != null && page.result.status.success) {
			pageInfo = page;
			loading = true;
			// Called on the UI thread here, yet setUI still posts, so drawing waits until bind has
			// returned.
			setUI(activity, page.commodity);
		} else {
			// Shown before the thread starts, so the dialog is up for the whole load.
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/** The commodity has loaded (called on the loading thread): the page fills and its title shows. */
	public final void setUI(Activity activity, CommodityDetailData data) {
		// Both runnables go to the same Handler, which runs posts in order, so onData never runs
		// before the updater.
		handler.post(new CommodityDetailUpdater(this, data, activity));
		handler.post(new Runnable() {
			public void run() {
				refreshAction.onData();
			}
		});
	}

	/** A failed answer: its message with its actions, then refresh unless it reloads by itself. */
	public final void showActionDialog(Context context, PageResult page) {
		ActionDialogInfo result = page.status;
		// Cleared and the dialog dismissed before the choice dialog opens, so the progress dialog
		// never covers it.
		loading = false;
		progressDialog.dismiss();
		// Builds the answer's choices with the refresh label; the same array goes to
		// ChoiceDialogListener so a tapped index maps back to its entry.
		CharSequence[] items = result.choices(context.getString(R.string.refresh));
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ChoiceDialogListener(this, result, context, items)).show();
	}

	/** Loads the page anew, under the progress dialog. */
	public static void refresh(CommodityDetailPageView view, BaseActivity activity) {
		// Same path as bind's load branch, except that the loading flag is cleared first.
		view.loading = false;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	/** The page's action item: what it loads and what its share names. */
	public static ActionItem getSiteInfo(CommodityDetailPageView view) {
		return view.siteInfo;
	}

	public static ContentData getPageInfo(CommodityDetailPageView view) {
		return view.pageInfo;
	}

	public static void setPageInfo(CommodityDetailPageView view, ContentData pageInfo) {
		view.pageInfo = pageInfo;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static LoadCommodityTask getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	/**
	 * May return null when no pictures have been stored yet.
	 */
	public static String[] getPictures(CommodityDetailPageView view) {
		return view.pictures;
	}

	public static void setPictures(CommodityDetailPageView view, String[] pictures) {
		view.pictures = pictures;
	}

	public static ActionItem getBuyAction(CommodityDetailPageView view) {
		return view.buyAction;
	}

	public static void setBuyAction(CommodityDetailPageView view, ActionItem action) {
		view.buyAction = action;
	}

	public static ActionItem getInfoAction(CommodityDetailPageView view) {
		return view.infoAction;
	}

	public static void setInfoAction(CommodityDetailPageView view, ActionItem action) {
		view.infoAction = action;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView view) {
		return view.extraAction;
	}

	public static void setExtraAction(CommodityDetailPageView view, ActionItem action) {
		view.extraAction = action;
	}

	public static ActionItem getGroupAction(CommodityDetailPageView view) {
		return view.groupAction;
	}

	public static void setGroupAction(CommodityDetailPageView view, ActionItem action) {
		view.groupAction = action;
	}

	/**
	 * May return null when no goods list has been stored yet.
	 */
	public static ArrayList getGoodsList(CommodityDetailPageView view) {
		return view.goodsList;
	}

	public static void setGoodsList(CommodityDetailPageView view, ArrayList goodsList) {
		view.goodsList = goodsList;
	}

	public static View getContentView(CommodityDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getPictureView(CommodityDetailPageView view) {
		return view.pictureView;
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}

	public static TextView getSubtitleView(CommodityDetailPageView view) {
		return view.subtitleView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}

	public static TextView getExtraInfoView(CommodityDetailPageView view) {
		return view.extraInfoView;
	}

	public static TextView getRemarkView(CommodityDetailPageView view) {
		return view.remarkView;
	}

	public static TextView getNoticeView(CommodityDetailPageView view) {
		return view.noticeView;
	}

	public static View getBuyButton(CommodityDetailPageView view) {
		return view.buyButton;
	}

	public static TextView getBuyButtonText(CommodityDetailPageView view) {
		return view.buyButtonText;
	}

	public static View getInfoLayout(CommodityDetailPageView view) {
		return view.infoLayout;
	}

	public static TextView getInfoTitleView(CommodityDetailPageView view) {
		return view.infoTitleView;
	}

	public static TextView getInfoSubtitleView(CommodityDetailPageView view) {
		return view.infoSubtitleView;
	}

	public static TextView getInfoDescriptionView(CommodityDetailPageView view) {
		return view.infoDescriptionView;
	}

	public static View getExtraButton(CommodityDetailPageView view) {
		return view.extraButton;
	}

	public static TextView getExtraButtonText(CommodityDetailPageView view) {
		return view.extraButtonText;
	}

	public static View getGroupLayout(CommodityDetailPageView view) {
		return view.groupLayout;
	}

	public static ImageView getGroupImageView(CommodityDetailPageView view) {
		return view.groupImageView;
	}

	public static TextView getGroupTitleView(CommodityDetailPageView view) {
		return view.groupTitleView;
	}

	public static ImageView getGroupIconView(CommodityDetailPageView view) {
		return view.groupIconView;
	}

	public static View getGroupClickView(CommodityDetailPageView view) {
		return view.groupClickView;
	}

	public static View getGoodsLayout(CommodityDetailPageView view) {
		return view.goodsLayout;
	}

	public static ListView getGoodsListView(CommodityDetailPageView view) {
		return view.goodsListView;
	}

	/**
	 * Returns the share button looked up in bind; it is null before bind runs.
	 */
	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}
}
