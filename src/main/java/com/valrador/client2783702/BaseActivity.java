package com.valrador.client2783702;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.RootLayout;
import com.valrador.client2783702.component.TouchLayout;
import com.valrador.client2783702.view.ActionView;
import com.valrador.client2783702.view.BaseMenuBar;
import com.valrador.client2783702.component.LayoutRelative;
import com.valrador.client2783702.view.CListFullView;
import com.valrador.client2783702.view.CListGMapView;
import com.valrador.client2783702.view.CListMapView;
import com.valrador.client2783702.view.CListView;
import com.valrador.client2783702.view.CShakeView;
import com.valrador.client2783702.view.WeShopAroundDetailView;
import com.valrador.client2783702.view.WeShopAroundView;
import com.valrador.client2783702.view.MListView;
import com.valrador.client2783702.view.InnerWebView;
import com.valrador.client2783702.view.CListGalleryView;
import com.valrador.client2783702.view.CListGridImgTxtView;
import com.valrador.client2783702.view.CListGridView;
import com.valrador.client2783702.view.CommodityDetailPageView;
import com.valrador.client2783702.view.ContentShowView;
import com.valrador.client2783702.view.ModulePageView;
import com.valrador.client2783702.view.PersonDetailPageView;
import com.valrador.client2783702.view.WeShopCartView;
import com.valrador.client2783702.view.WeShopCommentListView;
import com.valrador.client2783702.view.WeShopEvaluationView;
import com.valrador.client2783702.view.WeShopFinishView;
import com.valrador.client2783702.view.WeShopLoginView;
import com.valrador.client2783702.view.WeShopMessageHistroyListView;
import com.valrador.client2783702.view.WeShopMessageLastListView;
import com.valrador.client2783702.view.WeShopMyOrderView;
import com.valrador.client2783702.view.WeShopOrderCartView;
import com.valrador.client2783702.view.WeShopOrderDetailPage;
import com.valrador.client2783702.view.WeShopOrderSubmitView;
import com.valrador.client2783702.view.WeShopAlbumCoverView;
import com.valrador.client2783702.view.WeShopPictureWallView;
import com.valrador.client2783702.view.WeShopShopHomeView;
import com.valrador.client2783702.view.WeShopUserInfoView;
import com.valrador.client2783702.view.WeShopReceiverAddressAddView;
import com.valrador.client2783702.view.WeShopReceiverAddressDetailView;
import com.valrador.client2783702.view.WeShopReceiverAddressMgtView;
import com.valrador.client2783702.view.WeShopSelectCityView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionDialogInfo;
import unnamed.ActionGroup;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CommentListLoadTask;
import unnamed.CommentListResult;
import unnamed.ContentData;
import unnamed.ContentShowMenuHelper;
import unnamed.AddressResponse;
import unnamed.CouponList;
import unnamed.CouponListTask;
import unnamed.DataCallback;
import unnamed.SaveStateCallback;
import unnamed.StopAction;
import unnamed.FavListResult;
import unnamed.DismissDialogListener;
import unnamed.FinishClickListener;
import unnamed.GoodsDetailLoadTask;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.ItemOptions;
import unnamed.ReceiverAddressLoadTask;
import unnamed.ReceiverInfo;
import unnamed.ShopCartInfo;
import unnamed.ModuleItem;
import unnamed.ModulePageResult;
import unnamed.ModulePageTouchListener;
import unnamed.PageParams;
import unnamed.PersonalCenterLoadTask;
import unnamed.PictureWallData;
import unnamed.SelectedPic;
import unnamed.PersonDetailResult;
import unnamed.PersonDetailUpdater;
import unnamed.TabClickListener;
import unnamed.TouchDismissListener;
import unnamed.UserInfoResult;

/**
 * The generic screen: it receives an action item (extra "ActionItem"), shows its title bar, the
 * tabs of its group and the screen of its type, with a loading cover and an error dialog with
 * retry.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public Handler handler = new Handler();
	public int screenWidth;
	public int screenHeight;
	/** Shown where a picture is still loading. */
	public int defaultImage = R.drawable.roundliview_bg;
	/** Shown where a list row's or a shop's picture is still loading. */
	public int listDefaultImage = R.drawable.roundliview_bg;
	public int shopDefaultImage = R.drawable.roundliview_bg;
	/** Shown where a post's author picture is still loading. */
	public int defaultAvatar = R.drawable.weibo_user_male;
	/** The placeholder of the picture-and-text grids. */
	public int imageOptions = R.drawable.roundliview_bg;
	/** Shown where a picture is loading, and where one failed. */
	public int loadingImage = R.drawable.roundliview_bg;
	public int errorImage = R.drawable.roundliview_bg;
	public LinearLayout contentView;
	public BaseMenuBar menuPopup;
	/** Covers the content while it loads; a tap lifts it. */
	public View overlayView;
	public RootLayout rootLayout;
	/** The shown page that a swipe to the right may close, when its screen allows it. */
	public TouchLayout pageView;
	/** The parameters of the shown item (its ActionParam). */
	public PageParams pageParams;
	/** The person detail page shown, which loadDetail fills. */
	public PersonDetailPageView personPage;
	/** The post detail page shown, which handleWeibo fills. */
	public com.valrador.client2783702.view.WeiboDetailPageView weiboPage;

	/** Holds an article: a swipe to the right closes the screen while the article allows it. */
	public TouchLayout slidingView;
	/** Fills the options menu of the shown article. */
	public ContentShowMenuHelper menuHelper;

	private ActionItem actionItem;
	private ItemOptions options;
	private TextView titleView;
	private LinearLayout tabBar;
	/** The shown screen's listeners: told when the screen comes back (refresh) or goes (pause). */
	private ArrayList<ActionCallback> refreshListeners = new ArrayList<ActionCallback>();
	private ArrayList<ActionCallback> pauseListeners = new ArrayList<ActionCallback>();
	/** The first page that came with the intent ("ListInfo"), shown by the first load only. */
	private FavListResult listInfo;
	private ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	private DataCallback resumeCallback;
	private ActionCallback refreshCallback;
	private StopAction stopAction;
	private SaveStateCallback saveStateCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		options = (ItemOptions) getIntent().getSerializableExtra("InnerItem");
		listInfo = (FavListResult) getIntent().getSerializableExtra("ListInfo");
		if (getIntent().hasExtra("ApiFormShowList")) {
			// a share's answer (ShareRequestTask) is the list's page
			listInfo = new FavListResult((ActionGroup) getIntent().getSerializableExtra("ApiFormShowList"));
		}
		titleView = (TextView) findViewById(R.id.title);
		contentView = (LinearLayout) findViewById(R.id.content);
		overlayView = findViewById(R.id.overlay);
		tabBar = (LinearLayout) findViewById(R.id.tabs);
		rootLayout = (RootLayout) findViewById(R.id.rootLayout);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.action).setOnClickListener(new ActionClickListener(this));
		overlayView.setOnClickListener(new HideViewClickListener(this));
		contentView.setOnTouchListener(new TouchDismissListener(this));

		menuPopup = new BaseMenuBar(this, menuItems(), imageLoader, new ActionCallback() {
			public void onAction() {
				menuPopup.toggle();
				if (refreshCallback != null) {
					refreshCallback.onAction();
				} else {
					load();
				}
			}
		});
		((LinearLayout) findViewById(R.id.rootLayout)).addView(menuPopup);

		if (options != null && options.showTabs && options.group == null && options.moduleItem != null) {
			// a module item's actions are the tabs
			options.group = new ActionGroup();
			options.group.items = ((ModuleItem) options.moduleItem).actions;
		}
		if (options != null && options.showTabs && options.group != null) {
			int opened = 0;
			for (int i = 0; i < options.group.items.size(); i++) {
				ActionItem item = (ActionItem) options.group.items.get(i);
				TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_item, tabBar, false);
				tab.setText(item.title);
				tab.setOnClickListener(new TabClickListener(this, i));
				tabBar.addView(tab);
				// the opened item's tab is the selected one
				if (item.type == actionItem.type && item.actionId == actionItem.actionId && item.title.equals(actionItem.title)) {
					opened = i;
				}
			}
			tabBar.setVisibility(View.VISIBLE);
			selectTab(opened, false);
		}
		load();
	}

	/** The menu bar's fixed entries: home, refresh and options. */
	private ArrayList menuItems() {
		ArrayList items = new ArrayList();
		for (int id : new int[] { 100, 102, 101 }) {
			ActionItem item = new ActionItem();
			item.actionId = id;
			items.add(item);
		}
		return items;
	}

	/** Shows the tab at index; with load set, its item's screen is loaded. */
	public void selectTab(int index, boolean load) {
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setSelected(i == index);
		}
		actionItem = (ActionItem) options.group.items.get(index);
		if (load) {
			// the page handed over loaded is the opened item's: another tab loads its own
			getIntent().removeExtra("HtmlPageInfo");
			getIntent().removeExtra("ModulePage");
			load();
		}
	}

	/** Loads and shows the screen of the current item's type. */
	public void load() {
		titleView.setText(actionItem.title);
		contentView.removeAllViews();
		refreshListeners.clear();
		pauseListeners.clear();
		rootLayout.setOndispatchTouchEvent(null);
		resultListeners.clear();
		resumeCallback = null;
		refreshCallback = null;
		if (stopAction != null) {
			stopAction.execute();
		}
		stopAction = null;
		saveStateCallback = null;
		pageParams = new PageParams(actionItem);
		overlayView.setVisibility(View.VISIBLE);
		ImageUtils.log("BaseActivity", "type " + actionItem.type + ": " + actionItem.title);
		switch (actionItem.type) {
		case 1110:
			CListMapView map = new CListMapView(this);
			contentView.addView(map, new LinearLayout.LayoutParams(-1, -1));
			map.bind(this, actionItem);
			break;
		case 1111:
			// the Google map list: its own screen
			startActivity(new android.content.Intent(this, CListGMapView.class).putExtra("ActionItem", actionItem));
			hideLoading();
			break;
		case 280:
			WeShopAroundView around = new WeShopAroundView(this);
			contentView.addView(around, new LinearLayout.LayoutParams(-1, -1));
			around.bind(this, actionItem);
			break;
		case 281:
			WeShopAroundDetailView aroundShop = new WeShopAroundDetailView(this);
			contentView.addView(aroundShop, new LinearLayout.LayoutParams(-1, -1));
			aroundShop.bind(this, actionItem);
			break;
		case 290:
			CShakeView shake = new CShakeView(this);
			contentView.addView(shake, new LinearLayout.LayoutParams(-1, -1));
			shake.bind(this, actionItem);
			break;
		case 200001:
			WeShopLoginView login = new WeShopLoginView(this);
			contentView.addView(login, new LinearLayout.LayoutParams(-1, -1));
			login.bind(this, actionItem);
			hideLoading();
			break;
		case 200004:
			// a shop's goods: GoodsDetailLoadTask shows its WeShopDetailPageView when loaded
			new Thread(new GoodsDetailLoadTask(this, actionItem)).start();
			break;
		case 210:
			// the addresses that ReceiverAddressLoadTask loaded, shown once; a reload loads them anew
			AddressResponse receivers = (AddressResponse) getIntent().getSerializableExtra("ReceiverInfo");
			getIntent().removeExtra("ReceiverInfo");
			if (receivers != null) {
				WeShopReceiverAddressMgtView receiverList = new WeShopReceiverAddressMgtView(this);
				contentView.addView(receiverList, new LinearLayout.LayoutParams(-1, -1));
				receiverList.bind(this, receivers);
			} else {
				LayoutRelative box = new LayoutRelative(this);
				contentView.addView(box, new LinearLayout.LayoutParams(-1, -1));
				new ReceiverAddressLoadTask(this, actionItem, -1, options, box, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
			}
			break;
		case 211:
		case 213:
			WeShopReceiverAddressAddView receiverForm = new WeShopReceiverAddressAddView(this);
			contentView.addView(receiverForm, new LinearLayout.LayoutParams(-1, -1));
			receiverForm.bind(this, actionItem);
			break;
		case 212:
			WeShopReceiverAddressDetailView receiver = new WeShopReceiverAddressDetailView(this);
			contentView.addView(receiver, new LinearLayout.LayoutParams(-1, -1));
			receiver.bind(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"));
			break;
		case 200005:
			WeShopSelectCityView cityPicker = new WeShopSelectCityView(this);
			contentView.addView(cityPicker, new LinearLayout.LayoutParams(-1, -1));
			cityPicker.bind(this);
			break;
		case 3:
		case 261:
		case 262:
			CListView list = new CListView(this);
			contentView.addView(list, new LinearLayout.LayoutParams(-1, -1));
			list.bind(this, actionItem, listInfo);
			listInfo = null;
			break;
		case 1101:
			CListFullView full = new CListFullView(this);
			contentView.addView(full, new LinearLayout.LayoutParams(-1, -1));
			full.bind(this, actionItem);
			break;
		case 270:
			// coupons: CouponListTask hands the first page over ("useCouponList"), shown once; a tab or a
			// reload loads them inline
			CouponList couponList = (CouponList) getIntent().getSerializableExtra("useCouponList");
			getIntent().removeExtra("useCouponList");
			if (couponList != null) {
				MListView coupons = new MListView(this);
				contentView.addView(coupons, new LinearLayout.LayoutParams(-1, -1));
				coupons.bind(this, actionItem, couponList);
			} else {
				LayoutRelative couponBox = new LayoutRelative(this);
				contentView.addView(couponBox, new LinearLayout.LayoutParams(-1, -1));
				new CouponListTask(this, actionItem, -1, options, couponBox, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
			}
			break;
		case 2:
			InnerWebView web = new InnerWebView(this);
			contentView.addView(web, new LinearLayout.LayoutParams(-1, -1));
			web.bind(this, actionItem);
			break;
		case 232:
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			contentView.addView(orders, new LinearLayout.LayoutParams(-1, -1));
			orders.bind(this, actionItem);
			break;
		case 200003:
			WeShopFinishView finish = new WeShopFinishView(this);
			contentView.addView(finish, new LinearLayout.LayoutParams(-1, -1));
			finish.bind(this, actionItem);
			break;
		case 200006:
			WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
			contentView.addView(submit, new LinearLayout.LayoutParams(-1, -1));
			submit.bind(this, actionItem);
			break;
		case 200007:
			WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
			contentView.addView(detail, new LinearLayout.LayoutParams(-1, -1));
			detail.bind(this, actionItem);
			break;
		case 200008:
			WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
			contentView.addView(evaluation, new LinearLayout.LayoutParams(-1, -1));
			evaluation.bind(this, actionItem);
			break;
		case 230:
			WeShopUserInfoView userInfo = new WeShopUserInfoView(this);
			contentView.addView(userInfo, new LinearLayout.LayoutParams(-1, -1));
			userInfo.bind(this, (UserInfoResult) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
			break;
		case 301:
			PersonDetailPageView person = new PersonDetailPageView(this);
			contentView.addView(person, new LinearLayout.LayoutParams(-1, -1));
			person.bind(this, actionItem);
			break;
		case 300:
			// a post's detail (ActionParam "WeiboID=…"): it loads itself
			com.valrador.client2783702.view.WeiboDetailPageView post = new com.valrador.client2783702.view.WeiboDetailPageView(this);
			contentView.addView(post, new LinearLayout.LayoutParams(-1, -1));
			post.bind(this, actionItem, null);
			break;
		case 200020:
			com.valrador.client2783702.view.WeShopFriendDynamicView dynamics = new com.valrador.client2783702.view.WeShopFriendDynamicView(this);
			contentView.addView(dynamics, new LinearLayout.LayoutParams(-1, -1));
			dynamics.bind(this, actionItem);
			break;
		case 200014:
			// my coupons: their own activity
			startActivity(new android.content.Intent(this, MyCouponActivity.class));
			hideLoading();
			break;
		case 1:
			ModulePageView modulePage = new ModulePageView(this);
			slidingView = new TouchLayout(this);
			slidingView.setTouchListener(new ModulePageTouchListener(ModulePageView.getModuleLoader(modulePage), this));
			slidingView.addView(modulePage, new LinearLayout.LayoutParams(-1, -1));
			contentView.addView(slidingView, new LinearLayout.LayoutParams(-1, -1));
			modulePage.bind(this, actionItem, (ModulePageResult) getIntent().getSerializableExtra("ModulePage"));
			break;
		case 1102:
			CListGridView grid = new CListGridView(this);
			contentView.addView(grid, new LinearLayout.LayoutParams(-1, -1));
			grid.bind(this, actionItem);
			break;
		case 1108:
			CListGridImgTxtView imgTxt = new CListGridImgTxtView(this);
			contentView.addView(imgTxt, new LinearLayout.LayoutParams(-1, -1));
			imgTxt.bind(this, actionItem);
			break;
		case 1109:
			CListGalleryView gallery = new CListGalleryView(this);
			slidingView = new TouchLayout(this);
			slidingView.addView(gallery, new LinearLayout.LayoutParams(-1, -1));
			contentView.addView(slidingView, new LinearLayout.LayoutParams(-1, -1));
			gallery.bind(this, actionItem);
			break;
		case 250:
			// the cart: ShopCartTask hands it over loaded ("ShopCartListInfo"); from a menu it loads
			WeShopCartView cart = new WeShopCartView(this);
			contentView.addView(cart, new LinearLayout.LayoutParams(-1, -1));
			cart.bind(this, (ShopCartInfo) getIntent().getSerializableExtra("ShopCartListInfo"));
			break;
		case 251:
			WeShopOrderCartView orderCart = new WeShopOrderCartView(this);
			contentView.addView(orderCart, new LinearLayout.LayoutParams(-1, -1));
			orderCart.bind(this, actionItem);
			break;
		case 200010:
			WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
			contentView.addView(shopHome, new LinearLayout.LayoutParams(-1, -1));
			shopHome.bind(this, actionItem);
			break;
		case 200015:
			// the album picker: its folders first; the picks' list ends in an entry it never shows
			WeShopAlbumCoverView albums = new WeShopAlbumCoverView(this);
			contentView.addView(albums, new LinearLayout.LayoutParams(-1, -1));
			ArrayList<SelectedPic> picks = new ArrayList<SelectedPic>();
			picks.add(new SelectedPic());
			albums.showAlbums(this, picks);
			break;
		case 200002:
			// the picture wall adds its pictures (extra "Pictures") to contentView itself; an action
			// item's one picture is its ActionParam, shown square
			ArrayList pictures = (ArrayList) getIntent().getSerializableExtra("Pictures");
			if (pictures == null) {
				ImageItem picture = new ImageItem();
				picture.url = actionItem.actionParam;
				picture.width = picture.height = 1;
				pictures = new ArrayList();
				pictures.add(picture);
			}
			new WeShopPictureWallView(this).bind(this, new PictureWallData(pictures));
			break;
		case 4:
			ActionView form = new ActionView(this);
			contentView.addView(form, new LinearLayout.LayoutParams(-1, -1));
			form.bind(this, actionItem);
			break;
		case 10:
			ContentShowView article = new ContentShowView(this);
			slidingView = new TouchLayout(this);
			slidingView.addView(article, new LinearLayout.LayoutParams(-1, -1));
			contentView.addView(slidingView, new LinearLayout.LayoutParams(-1, -1));
			article.init(this, actionItem, (ContentData) getIntent().getSerializableExtra("HtmlPageInfo"));
			break;
		case 12:
			// a commodity's detail page (type chosen here): it loads its /content/Show page, or shows
			// the one handed over loaded ("HtmlPageInfo")
			CommodityDetailPageView commodity = new CommodityDetailPageView(this);
			contentView.addView(commodity, new LinearLayout.LayoutParams(-1, -1));
			commodity.bind(this, actionItem, (ContentData) getIntent().getSerializableExtra("HtmlPageInfo"));
			break;
		case 240:
			WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
			contentView.addView(history, new LinearLayout.LayoutParams(-1, -1));
			history.bind(this, actionItem);
			break;
		case 241:
			WeShopMessageLastListView messages = new WeShopMessageLastListView(this);
			contentView.addView(messages, new LinearLayout.LayoutParams(-1, -1));
			messages.bind(this, actionItem);
			break;
		case 221:
		case 222:
			// a goods' (221) or a shop's (222) comments: CommentListLoadTask hands the first page over ("Comment")
			CommentListResult comments = (CommentListResult) getIntent().getSerializableExtra("Comment");
			getIntent().removeExtra("Comment");
			if (comments != null) {
				WeShopCommentListView commentList = new WeShopCommentListView(this);
				contentView.addView(commentList, new LinearLayout.LayoutParams(-1, -1));
				commentList.bind(this, actionItem, comments);
			} else {
				LayoutRelative commentBox = new LayoutRelative(this);
				contentView.addView(commentBox, new LinearLayout.LayoutParams(-1, -1));
				new CommentListLoadTask(this, actionItem, -1, options, commentBox, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
			}
			break;
		case 200009:
			// a user's personal centre: PersonalCenterLoadTask shows it when its first page is loaded
			new Thread(new PersonalCenterLoadTask(this, actionItem)).start();
			break;
		default:
			hideLoading();
			showLoadError(getString(R.string.loadfailed));
		}
	}

	public void addResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	/** Called when the screen shows again. */
	public void setResumeCallback(DataCallback callback) {
		resumeCallback = callback;
	}

	/** Called when the screen goes away. */
	public void setStopAction(StopAction action) {
		stopAction = action;
	}

	/** Called when the screen's state is saved. */
	public void setSaveStateCallback(SaveStateCallback callback) {
		saveStateCallback = callback;
	}

	@Override
	protected void onDestroy() {
		if (stopAction != null) {
			stopAction.execute();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveStateCallback != null) {
			saveStateCallback.saveState(outState);
		}
	}

	/** Runs the menu's refresh in place of loading the screen anew. */
	public void setRefreshCallback(ActionCallback callback) {
		refreshCallback = callback;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Fills the person detail page with its loaded data. */
	public void loadDetail(PersonDetailResult detail) {
		handler.post(new PersonDetailUpdater(personPage, detail, this));
	}

	/** Fills the post detail page with its loaded post. */
	public void handleWeibo(unnamed.WeiboDetailResult weibo) {
		handler.post(new unnamed.DetailBinder(weiboPage, weibo.data.detail, this));
	}

	/** An article's page arrived: its title shows and the loading cover goes. */
	public void showContentInfo(ContentData info) {
		titleView.setText(info.title.equals("") ? actionItem.title : info.title);
		hideLoading();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (menuHelper != null) {
			menuHelper.applyMenu(menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onData();
		}
	}

	/** A page's own title (pageConfig), when it sends one. */
	public void applyPageConfig(String pageConfig) {
		if (pageConfig != null && !pageConfig.equals("")) {
			titleView.setText(pageConfig);
		}
	}

	/** Shows title in the title bar; a subtitle, when given, follows it. */
	public void setTitleText(String title, String subtitle) {
		titleView.setText(subtitle == null ? title : title + " - " + subtitle);
	}

	/** The title bar shows what setTitle sets (a shop around without a name); the label that onPostCreate passes on stays out. */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		titleView.setText(title);
	}

	/** A content list's page arrived and is shown: the loading cover goes. */
	public void onPageLoaded(Object page) {
		hideLoading();
	}

	/** A screen has bound its data: the loading cover goes. */
	public void bindData(Object data, Object extra) {
		hideLoading();
	}

	/** A screen's loaded content shows, and the loading cover goes. */
	public void showContent(View content) {
		content.setVisibility(View.VISIBLE);
		hideLoading();
	}

	public void hideLoading() {
		handler.post(new HideViewRunnable(this));
	}

	/** A load failed: retry, or close the dialog and stay. */
	public void showLoadError(String message) {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						load();
					}
				}).setNegativeButton(R.string.close, new DismissDialogListener(this)).show();
	}

	/** The listener runs now, and again each time the screen comes back to the front. */
	public void addRefreshListener(ActionCallback listener) {
		refreshListeners.add(listener);
		listener.onAction();
	}

	/** The listener runs each time the screen leaves the front. */
	public void addPauseListener(ActionCallback listener) {
		pauseListeners.add(listener);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (ActionCallback listener : new ArrayList<ActionCallback>(refreshListeners)) {
			listener.onAction();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (ActionCallback listener : new ArrayList<ActionCallback>(pauseListeners)) {
			listener.onAction();
		}
	}

	/** A shop that can't sell now (closed, suspended) says so in its state's message. */
	public void setShopState(ActionDialogInfo state, ActionItem action) {
		if (state != null && !state.success) {
			ActionHandler.showError(this, state.message, state);
		}
	}

	/** Shows title in the title bar (the icon is not used). */
	public void showTitle(String title, Object icon) {
		titleView.setText(title);
	}

	/** Closes the menu bar when it shows. */
	public void hideMenu() {
		handleScreenTouch();
	}

	/** Hides the keyboard, if it shows. */
	public void hideSoftInput() {
		if (getCurrentFocus() != null) {
			((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/** A touch on the screen closes the menu bar. */
	public void handleScreenTouch() {
		if (menuPopup.isShowing()) {
			menuPopup.toggle();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuPopup.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
