/*
 * Builds and drives a product detail page as a single LinearLayout: the constructor inflates
 * shop_detailpage into the view, and bind looks up every child view and stores the activity, host
 * item and WeShopItemInfo. setUI then fills prices, pictures, likes, comments, description,
 * parameters, recommendations and shop data from that info. A tab strip switches among comments,
 * description and parameters through setTab, which replaces the visibility that setUI left on
 * those areas. Sku choice is kept in selectedSkuIndex and selectedSubSkuIndex, and refreshPrice
 * turns them into one cell of the flat skus table to update storage, unit price, total and
 * selectedSkuId. Listener and task classes built with this view reach its private state only
 * through the static accessors at the end, and bind must run before setUI, setTab or any accessor
 * that reads a view field, since those fields stay null until then.
 */
package com.valrador.client2783702.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.component.FlowLayout;
import com.valrador.client2783702.component.MyBorderTextView;
import com.valrador.client2783702.component.MyGallery;
import com.valrador.client2783702.component.MyListView;
import com.valrador.client2783702.component.MyRange;

import java.util.List;

import unnamed.ActionItem;
import unnamed.ActivityPauseListener;
import unnamed.AppUtils;
import unnamed.BuyNowClickListener;
import unnamed.CartCountTask;
import unnamed.CommentAdapter2;
import unnamed.CommentTabClickListener;
import unnamed.ContactSellerClickListener;
import unnamed.ContactServiceClickListener;
import unnamed.DetailTabClickListener;
import unnamed.DialogDismissListener4;
import unnamed.DiscountItem;
import unnamed.ExpandClickListener2;
import unnamed.ExpandButtonClickListener;
import unnamed.FavAdapter;
import unnamed.FilterTypeClickListener;
import unnamed.FirstItemClickListener;
import unnamed.FollowRequestTask;
import unnamed.GalleryAdapter3;
import unnamed.ImageItem;
import unnamed.ImageUtils;
import unnamed.LikeClickListener;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.PicturesClickListener;
import unnamed.MoreCommentClickListener;
import unnamed.MoreFavClickListener;
import unnamed.OpenUrlClickListener;
import unnamed.ParamItem;
import unnamed.PicGalleryItemClickListener;
import unnamed.PicGalleryTouchListener;
import unnamed.PicPreloadTask;
import unnamed.PropertyTabClickListener;
import unnamed.RangeChangeListener;
import unnamed.ReCommentClickListener;
import unnamed.RecommendItem;
import unnamed.SecondItemClickListener;
import unnamed.GoodsShareClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopIntentClickListener;
import unnamed.ShopPagerTouchListener;
import unnamed.ShopRefreshListener;
import unnamed.ShopTaskClickListener;
import unnamed.ShopUrlClickListener;
import unnamed.SkuItem;
import unnamed.SkuSpecClickListener;
import unnamed.SkuSpecSelectClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.UnfollowRequestTask;
import unnamed.WeShopItemInfo;

/**
 * The view is the page itself and also its own click listener, but onClick reacts only to the
 * follow layout; every other control gets a separate listener object that receives this view and
 * works through the static accessors.
 */
@SuppressLint("NewApi")
public class WeShopDetailPageView extends LinearLayout implements View.OnClickListener {

	/**
	 * Supplies resources, screen width, the image loader and the default image for every picture
	 * load; set in bind and used by nearly every later method, so nothing may run before bind.
	 */
	private BaseActivity activity;
	/**
	 * Its type field picks the layout mode in setUI: any value other than 0 switches to the outer
	 * layout with source text and hides the inner price, sku and parameter areas.
	 */
	private ActionItem host;
	private WeShopItemInfo shopInfo;
	/**
	 * Holds shopInfo.goods.id as copied in bind, not a field of shopInfo.shop.
	 */
	private long shopId;
	/**
	 * Unit price for the current choice, parsed from salePrice.value or from the chosen sku's
	 * priceValue; refreshPrice multiplies it by the range bar count to build the displayed total.
	 */
	private double price;
	/**
	 * Written and read only through the static accessors; nothing in this class builds it.
	 */
	private String sharedText;

	/**
	 * Every view field from here through propertySelect is looked up in bind, so each one stays
	 * null until bind has run.
	 */
	private LinearLayout errorLayout;
	private GridView favGrid;
	private MyListView commentList;
	private LinearLayout likeLayout;
	private LinearLayout shareLayout;
	private LinearLayout inputCommentLayout;
	private MyGallery picGallery;

	private LinearLayout descLayout;
	/**
	 * Holds the generated name and value rows of the parameter tab; it is a different view from
	 * paramLayout, which is looked up by R.id.param.
	 */
	private LinearLayout paramsLayout;
	private LinearLayout commentLayout;
	private LinearLayout enterShopLayout;
	private LinearLayout msgLayout;
	private LinearLayout message2Layout;
	private LinearLayout favLayout;
	private LinearLayout moreFavLayout;
	private FlowLayout skuFlow;
	private FlowLayout subSkuFlow;
	private FlowLayout discountFlow;
	private LinearLayout moveLayout;
	private LinearLayout outerLayout;
	private LinearLayout tabLayout;
	private LinearLayout innerLayout1;
	private RelativeLayout recommend1Layout;
	private RelativeLayout recommend2Layout;
	private RelativeLayout recommend3Layout;
	private EditText commentInput;
	private RelativeLayout joinSaleLayout;
	private RelativeLayout innerLayout3;
	private RelativeLayout innerLayout;
	/**
	 * Hidden in outer mode and handed out by getParamLayout; the parameter rows themselves go into
	 * paramsLayout.
	 */
	private RelativeLayout paramLayout;
	private RelativeLayout followLayout;
	private RelativeLayout commentTab;
	private RelativeLayout detailTab;
	private RelativeLayout propertyTab;
	private RelativeLayout relateGoodLayout;

	private TextView titleText;
	private TextView priceText;
	private TextView innerPriceText;
	private TextView skuLabel;
	private TextView sourceText;
	private TextView outerPriceText;
	private TextView followText;
	private TextView outerBuyNowText;
	private TextView skuHeaderText;
	private TextView freightText;
	private TextView storageText;
	private TextView fromText;
	private TextView subSkuLabel;

	private TextView likeCountText;
	private TextView shopNameText;
	private TextView shopCommentText;
	private TextView cartCountText;
	private TextView buyNowText;

	private TextView commentTabText;
	private TextView detailTabText;
	private TextView propertyTabText;
	private TextView goodDescText;
	private TextView favCountText;
	private TextView errorText;
	private TextView addCartText;
	private TextView morePicText;

	private TextView moreCommentText;
	private TextView reCommentText;

	private ImageView expandIcon;
	private ImageView shopImage;
	private ImageView cartIcon;
	private ImageView likeIcon;
	private ImageView goodPicImage;

	private View commentSelect;
	private View detailSelect;
	private View propertySelect;

	/**
	 * Created in bind from the activity and otherwise only handed out by getSkuPicker.
	 */
	private LoadingDialog skuPicker;
	/**
	 * Field initialisers run right after super(context) in the constructor, so getContext()
	 * already returns the page's context here.
	 */
	private InputMethodManager inputMethod = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

	/**
	 * Stays null when there are no comment items; setCommentAdapter lets outside code swap in a
	 * new one.
	 */
	private CommentAdapter2 commentAdapter;
	private FavAdapter favAdapter;
	/**
	 * Allocated in setUI with one slot per skuNames entry just before addSkuButtons fills it, so
	 * slot i is the button for row i of the skus table.
	 */
	private MyBorderTextView[] skuButtons;
	/**
	 * One slot per subSkuNames entry, matching column i of the skus table; refreshSkuEnabled and
	 * refreshPrice index into it, so it must be filled before either runs.
	 */
	private MyBorderTextView[] subSkuButtons;

	/**
	 * -1 means no main sku is chosen; addSkuButtons sets it to 0 as soon as it adds the first
	 * button.
	 */
	private int selectedSkuIndex = -1;
	/**
	 * -1 means no sub sku is chosen; refreshPrice sets it to the first enabled sub button, and
	 * addSubSkuButtons checks the button at this index.
	 */
	private int selectedSubSkuIndex = -1;
	/**
	 * 0 until refreshPrice runs, -1 when no main sku is chosen, otherwise the skuId of the chosen
	 * cell.
	 */
	private long selectedSkuId = 0;

	/**
	 * Created during construction, so it posts to the looper of the thread that built the view;
	 * getUiHandler hands it to code that needs to get back to that thread.
	 */
	private Handler uiHandler = new Handler();

	/**
	 * 0 is comments, 1 is description, 2 is parameters; starting at 1 makes bind open the
	 * description tab.
	 */
	private int currentTab = 1;
	/**
	 * A Boolean object that starts true; read and written only through isExpanded and setExpanded.
	 */
	private Boolean expanded = true;

	/**
	 * Both flags are read and written only through the static accessors.
	 */
	private boolean loaded;
	private boolean loading = false;

	/**
	 * Task objects stored from outside through setItemSelector and setCartSummary and read back
	 * through their getters.
	 */
	private LoginCheckTask itemSelector;
	private CartCountTask cartSummary;

	/**
	 * Quantity picker: setUI or refreshPrice sets its max to the available storage (or 99999 with
	 * no sku chosen), and its count multiplies price for the displayed total.
	 */
	private MyRange rangeBar;
	/**
	 * Both times are set and read only through the static accessors.
	 */
	private long saleEndTime;
	private long saleStartTime;

	/**
	 * Set and read only through setHasNotice and hasNotice.
	 */
	private boolean hasNotice = false;

	/** The "@name:" that starts an answer to a comment, and the comment it answers. */
	private String replyPrefix;
	private long replyCommentId;
	private long replyParentId;

	/**
	 * The inflated layout is attached to this view, so the findViewById calls in bind find its
	 * children; bind must follow before the page is used.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.shop_detailpage, this);
	}

	/**
	 * Must be called once after construction: it stores the inputs, looks up all child views, sets
	 * the cart controls, fills the page with setUI, opens the current tab, and registers refresh,
	 * pause and touch hooks on the activity.
	 */
	public final void bind(BaseActivity activity, ActionItem host,
			WeShopItemInfo shopInfo) {
		this.activity = activity;
		this.host = host;
		this.shopInfo = shopInfo;

		// shopInfo.goods must be non-null here, and shopInfo.shop must be non-null for the cart
		// checks below.
		shopId = shopInfo.goods.id;
		
		// The click handler is attached only if the user is logged in when bind runs; a logged-out
		// page gets no follow handler even if login happens later.
		followLayout = (RelativeLayout) findViewById(R.id.follow_layout);
		if (MyApplication.isLoggedIn) {
			followLayout.setOnClickListener(this);
		}

		moveLayout = (LinearLayout) findViewById(R.id.moveLayout);
		paramLayout = (RelativeLayout) findViewById(R.id.param);
		titleText = (TextView) findViewById(R.id.txtTitle);
		priceText = (TextView) findViewById(R.id.tvPrice);
		innerPriceText = (TextView) findViewById(R.id.tvInnerOrgPrice);
		skuLabel = (TextView) findViewById(R.id.lblSku);
		skuFlow = (FlowLayout) findViewById(R.id.flSku);
		subSkuLabel = (TextView) findViewById(R.id.lblSubSku);
		subSkuFlow = (FlowLayout) findViewById(R.id.flSubSku);
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		descLayout = (LinearLayout) findViewById(R.id.descLayout);
		paramsLayout = (LinearLayout) findViewById(R.id.paramLayout);
		// Starting visibility for the three tab areas; setTab at the end of bind overrides it.
		commentLayout.setVisibility(View.VISIBLE);
		descLayout.setVisibility(View.GONE);
		paramsLayout.setVisibility(View.GONE);
		tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
		picGallery = (MyGallery) findViewById(R.id.goodsPicture);
		likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
		likeIcon = (ImageView) findViewById(R.id.imgLike);
		likeCountText = (TextView) findViewById(R.id.txtLike);
		shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
		commentList = (MyListView) findViewById(R.id.lvComment);
		innerLayout = (RelativeLayout) findViewById(R.id.innerLayout);
		expandIcon = (ImageView) findViewById(R.id.expand);
		storageText = (TextView) findViewById(R.id.storage);
		skuHeaderText = (TextView) findViewById(R.id.lblSkuHeader);
		shopNameText = (TextView) findViewById(R.id.txtShoperName);
		shopCommentText = (TextView) findViewById(R.id.shoperComment);
		shopImage = (ImageView) findViewById(R.id.imgShoperPic);
		relateGoodLayout = (RelativeLayout) findViewById(R.id.relateGoodLayout);
		recommend1Layout = (RelativeLayout) findViewById(R.id.recommend1);
		recommend2Layout = (RelativeLayout) findViewById(R.id.recommend2);
		recommend3Layout = (RelativeLayout) findViewById(R.id.recommend3);
		goodDescText = (TextView) findViewById(R.id.goodDesc);
		commentTab = (RelativeLayout) findViewById(R.id.commentTab);
		detailTab = (RelativeLayout) findViewById(R.id.detailTab);
		propertyTab = (RelativeLayout) findViewById(R.id.propertyTab);
		commentTabText = (TextView) findViewById(R.id.comment);
		detailTabText = (TextView) findViewById(R.id.detail);
		propertyTabText = (TextView) findViewById(R.id.property);
		commentSelect = findViewById(R.id.commentselect);
		detailSelect = findViewById(R.id.detailselect);
		propertySelect = findViewById(R.id.propertyselect);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		errorText = (TextView) findViewById(R.id.errortxt);
		goodPicImage = (ImageView) findViewById(R.id.goodPic);
		morePicText = (TextView) findViewById(R.id.morepic);
		moreCommentText = (TextView) findViewById(R.id.moreComment);
		reCommentText = (TextView) findViewById(R.id.reComment);
		rangeBar = (MyRange) findViewById(R.id.range);
		// The range bar starts as not editable.
		rangeBar.setEditable(false);
		cartIcon = (ImageView) findViewById(R.id.btnCart);
		buyNowText = (TextView) findViewById(R.id.btnBuyNow);
		addCartText = (TextView) findViewById(R.id.btnCartadd);
		cartCountText = (TextView) findViewById(R.id.cartcount);
		commentInput = (EditText) findViewById(R.id.txtComment);
		favLayout = (LinearLayout) findViewById(R.id.favlayout);
		favCountText = (TextView) findViewById(R.id.favnumtxt);
		favGrid = (GridView) findViewById(R.id.favlist);
		moreFavLayout = (LinearLayout) findViewById(R.id.more_favlist);
		outerLayout = (LinearLayout) findViewById(R.id.outerLayout);
		sourceText = (TextView) findViewById(R.id.txtSource);
		outerPriceText = (TextView) findViewById(R.id.txtPrice);
		innerLayout1 = (LinearLayout) findViewById(R.id.innerLayout1);
		innerLayout3 = (RelativeLayout) findViewById(R.id.innerLayout3);
		followText = (TextView) findViewById(R.id.btnFollow);
		outerBuyNowText = (TextView) findViewById(R.id.btnouterBuyNow);
		inputCommentLayout = (LinearLayout) findViewById(R.id.inputCommentLayout);
		msgLayout = (LinearLayout) findViewById(R.id.msglayout);
		fromText = (TextView) findViewById(R.id.lblFrom);
		joinSaleLayout = (RelativeLayout) findViewById(R.id.joinInSaleLayout);
		enterShopLayout = (LinearLayout) findViewById(R.id.enterShopLayout);
		message2Layout = (LinearLayout) findViewById(R.id.message2Layout);
		freightText = (TextView) findViewById(R.id.tvFreight);
		discountFlow = (FlowLayout) findViewById(R.id.discountlayout);
		// Needs the activity, so it can only be created once bind has received it.
		skuPicker = LoadingDialog.create(activity);

		// cartCountText is only ever hidden here, never made visible, so its visibility otherwise
		// comes from the layout.
		if (!shopInfo.shop.useShopCart) {
			addCartText.setVisibility(View.GONE);
			cartIcon.setVisibility(View.GONE);
			cartCountText.setVisibility(View.GONE);
		} else {
			addCartText.setVisibility(View.VISIBLE);
			cartIcon.setVisibility(View.VISIBLE);
		}

		// This block runs after the useShopCart one. When the item is not the user's own, the
		// cart controls are shown only if useShopCart allows them.
		if (shopInfo.ownItem) {
			addCartText.setVisibility(View.GONE);
			cartIcon.setVisibility(View.GONE);
			cartCountText.setVisibility(View.GONE);
			// For the user's own item the buy button takes buyInfo.buyNowText; setUI may still
			// overwrite it when boughtInfo says the item was bought.
			buyNowText.setText(shopInfo.buyInfo.buyNowText);
		} else if (shopInfo.shop.useShopCart) {
			addCartText.setVisibility(View.VISIBLE);
			cartIcon.setVisibility(View.VISIBLE);
		}

		// setTab runs after setUI, so the visibility it gives commentLayout, descLayout,
		// paramsLayout and errorLayout replaces what setUI set for them, the outer-mode branch
		// included.
		setUI();
		setTab(currentTab);

		ImageUtils.log("ZhuiDebug", "weShopItemInfo.WsOwnerShop.useShopCart = "
						+ shopInfo.shop.useShopCart);

		// The refresh listener holds both this view and the shopInfo passed to bind.
		activity.addRefreshListener(new ShopRefreshListener(this, shopInfo));

		activity.addPauseListener(new ActivityPauseListener(this));

		// Sends the touch dispatch of the activity's root layout to a listener tied to this page.
		activity.rootLayout.setOndispatchTouchEvent(new ShopPagerTouchListener(this));

	}

	public void setUI() {

		// Follow text reflects shop.followed only while logged in; logged-out users see no follow
		// button at all.
		if (MyApplication.isLoggedIn) {
			followText.setVisibility(View.VISIBLE);
			if (shopInfo.shop.followed) {
				followText.setText(R.string.shopremovefollow);
			} else {
				followText.setText(R.string.shopaddfollow);
			}
		} else {
			followText.setVisibility(View.GONE);
		}

		// Bought and may buy again: hide the bought banner and show the again-buy label. Bought
		// but not again: show the banner and the plain buy label. With boughtInfo null or not
		// bought, neither the banner nor the button text is touched.
		if (shopInfo.boughtInfo != null && shopInfo.boughtInfo.bought
				&& shopInfo.boughtInfo.againBuy) {
			findViewById(R.id.BoughtInfo).setVisibility(View.GONE);
			buyNowText.setText(activity.getResources().getString(
					R.string.againbuy));
		} else if (shopInfo.boughtInfo != null && shopInfo.boughtInfo.bought
				&& !shopInfo.boughtInfo.againBuy) {
			findViewById(R.id.BoughtInfo).setVisibility(View.VISIBLE);
			buyNowText.setText(activity.getResources()
					.getString(R.string.shopbuy));
		}
		// The listener is attached whether the banner is visible or not.
		findViewById(R.id.BoughtInfo).setOnClickListener(
				new FilterTypeClickListener(this));
		outerBuyNowText.setOnClickListener(new OpenUrlClickListener(this));

		// freightKind above 0 shows the descriptive text; 0 or below shows the shipping label, a
		// colon and the raw freightPrice, for example a freightPrice of 8 gives the label followed
		// by ":8".
		if (shopInfo.goods.freight != null) {
			freightText.setVisibility(View.VISIBLE);
			if (shopInfo.goods.freight.freightKind > 0) {
				freightText.setText(shopInfo.goods.freight.freightDesc.text());
			} else {
				freightText.setText(activity.getString(R.string.shippingprice) + ":" + shopInfo.goods.freight.freightPrice);
			}
		} else {
			freightText.setVisibility(View.GONE);
		}

		// addDiscountLabels appends to the flow, so calling setUI again adds a second set of
		// labels.
		if (shopInfo.discounts != null && shopInfo.discounts.size() > 0) {
			discountFlow.setVisibility(View.VISIBLE);
			addDiscountLabels(discountFlow, shopInfo.discounts);
		} else {
			discountFlow.setVisibility(View.GONE);
		}
		addCartText.setOnClickListener(new ShopTaskClickListener(this));
		cartIcon.setOnClickListener(new ExpandButtonClickListener(this));
		buyNowText.setOnClickListener(new BuyNowClickListener(this));
		commentTab.setOnClickListener(new CommentTabClickListener(this));
		detailTab.setOnClickListener(new DetailTabClickListener(this));
		propertyTab.setOnClickListener(new PropertyTabClickListener(this));
		// goods.notice must be non-null, because equals is called on it directly.
		if (!shopInfo.goods.notice.equals("")) {
			titleText.setVisibility(View.VISIBLE);
			String start = shopInfo.goods.notice;
			String end = shopInfo.goods.noticeTail;
			SpannableString spannableString = new SpannableString(start + end);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.ShopNoticeFontColor));
			// The span runs from the end of notice to the end of the text, so only noticeTail is
			// coloured; a 4-character notice with a 6-character tail gives a span over indices 4
			// to 10.
			spannableString.setSpan(foregroundColorSpan, start.length(),
					spannableString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleText.setText(spannableString);
		} else {
			titleText.setVisibility(View.GONE);
		}

		// With pics null the gallery keeps no adapter and no touch or item listener.
		if (shopInfo.goods.pics != null) {
			GalleryAdapter3 picGalleryAdapter = new GalleryAdapter3(this, shopInfo.goods.pics);
			picGallery.setSpacing(-1);
			picGallery.setOnTouchListener(new PicGalleryTouchListener(this));
			picGallery.setOnItemClickListener(new PicGalleryItemClickListener(this));
			picGallery.setAdapter(picGalleryAdapter);
			// Picture preloading runs on its own thread, so it must not touch views directly.
			new Thread(new PicPreloadTask(this)).start();
		}

		// The icon shows the current liked flag; refreshLikeCount then writes both like counters
		// from goods.likeCount.
		if (shopInfo.goods.liked) {
			likeIcon.setImageResource(R.drawable.icon_like);
		} else {
			likeIcon.setImageResource(R.drawable.icon_unlike);
		}
		refreshLikeCount();
		likeLayout.setOnClickListener(new LikeClickListener(this));
		
		shareLayout.setOnClickListener(new GoodsShareClickListener(this));

		// salePrice.value must parse as a double whenever its text is non-empty, or parseDouble
		// throws NumberFormatException. For goods with skus, refreshPrice replaces this text later
		// in setUI.
		if (shopInfo.goods.salePrice != null && !shopInfo.goods.salePrice.text().equals("")) {
			priceText.setVisibility(View.VISIBLE);
			priceText.setText(shopInfo.goods.salePrice.text());
			price = Double.parseDouble(shopInfo.goods.salePrice.value);
		} else {
			priceText.setVisibility(View.GONE);
		}
		if (shopInfo.goods.marketPrice != null && !shopInfo.goods.marketPrice.text().equals("")) {
			innerPriceText.setVisibility(View.VISIBLE);
			innerPriceText.setText(shopInfo.goods.marketPrice.text());
			// OR-ing the strike-through flag into the existing paint flags keeps any flags already
			// set on the paint.
			innerPriceText.getPaint().setFlags(innerPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			innerPriceText.setVisibility(View.GONE);
		}

		innerLayout.setOnClickListener(new ExpandClickListener2(this));

		// The header is the first sku's name, a colon, then all main sku names joined by one
		// backslash; a name of Color with Red and Blue gives "Color:Red\Blue". skus must have at
		// least one entry when hasSku is true.
		if (shopInfo.goods.hasSku) {
			skuHeaderText.setVisibility(View.VISIBLE);
			skuHeaderText.setText(shopInfo.goods.skus[0].name + ":");
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < shopInfo.goods.skuNames.size(); i++) {
				if (i != 0) {
					buffer.append("\\");
				}
				buffer.append(shopInfo.goods.skuNames.get(i));
			}
			skuHeaderText.setText(skuHeaderText.getText().toString() + buffer);
		} else {
			skuHeaderText.setVisibility(View.GONE);
		}

		// The button arrays must be allocated before the add methods run, because those methods
		// store each new button by index; refreshPrice comes last because it reads both arrays.
		if (shopInfo.goods.hasSku) {
			skuLabel.setText(shopInfo.goods.skus[0].name + ":");
			skuButtons = new MyBorderTextView[shopInfo.goods.skuNames.size()];
			addSkuButtons(skuFlow, shopInfo.goods.skuNames);
			if (shopInfo.goods.hasSubSku) {
				subSkuLabel.setText(shopInfo.goods.skus[0].subName + ":");
				subSkuButtons = new MyBorderTextView[shopInfo.goods.subSkuNames
						.size()];
				addSubSkuButtons(subSkuFlow, shopInfo.goods.subSkuNames);
			} else {
				subSkuLabel.setVisibility(View.GONE);
				subSkuFlow.setVisibility(View.GONE);
			}
			// addSkuButtons has just set selectedSkuIndex to 0 (if skuNames is non-empty), so
			// refreshPrice takes its sku branch and shows that row's storage and price.
			refreshPrice();
		} else {
			// Without skus the storage text and range limit come straight from goods.storage.
			skuLabel.setVisibility(View.GONE);
			skuFlow.setVisibility(View.GONE);
			subSkuLabel.setVisibility(View.GONE);
			subSkuFlow.setVisibility(View.GONE);
			storageText.setText(activity.getString(R.string.shopstorage)
					.replace("#", String.valueOf(shopInfo.goods.storage)));
			rangeBar.setMax(shopInfo.goods.storage);
		}

		// likeCount drives the section; likers feeds the grid. The span colours only the count, so
		// a 3-character prefix with a count of 12 colours indices 3 to 5.
		if (shopInfo.goods.likeCount > 0) {
			favLayout.setVisibility(View.VISIBLE);
			favGrid.setVisibility(View.VISIBLE);
			String start = getResources().getString(R.string.totalof);
			String middle = "" + shopInfo.goods.likeCount;
			String end = getResources().getString(R.string.peplelike);
			SpannableString spannableString = new SpannableString(start
					+ middle + end);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.ShopBlueButtonColor_up));
			spannableString.setSpan(foregroundColorSpan, start.length(),
					start.length() + middle.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			favCountText.setText(spannableString);
			favGrid.setNumColumns(6);
			// The grid has six columns, so the more link appears only when there are more likers
			// than one row holds.
			if (shopInfo.goods.likeCount > 6) {
				moreFavLayout.setVisibility(View.VISIBLE);
			} else {
				moreFavLayout.setVisibility(View.GONE);
			}
			favAdapter = new FavAdapter(this, shopInfo.goods.likers);
			favGrid.setAdapter(favAdapter);
		} else {
			favGrid.setVisibility(View.INVISIBLE);
			favLayout.setVisibility(View.GONE);
		}
		// Attached after the range bar's max is set above.
		rangeBar.setOnChange(new RangeChangeListener(this));

		// With comments null the list keeps its layout visibility and neither the more-fav nor the
		// re-comment listener is attached, even though the more-fav link belongs to the likers
		// section.
		if (shopInfo.comments != null) {
			if (shopInfo.comments.items != null
					&& shopInfo.comments.items.size() > 0) {
				commentList.setVisibility(View.VISIBLE);
				commentAdapter = new CommentAdapter2(this, shopInfo.comments.items);
				commentList.setAdapter(commentAdapter);
				// Any non-null hasMore shows the more link; its value is not checked.
				if (shopInfo.comments != null
						&& shopInfo.comments.hasMore != null) {
					moreCommentText.setVisibility(View.VISIBLE);
					moreCommentText.setOnClickListener(new MoreCommentClickListener(this));
				}
			} else {
				commentList.setVisibility(View.GONE);
			}
			moreFavLayout.setOnClickListener(new MoreFavClickListener(this));
			reCommentText.setOnClickListener(new ReCommentClickListener(this));
		}

		// When desc is non-null, both desc.html and desc.images must be non-null, since equals and
		// size are called on them directly.
		if (shopInfo.desc != null) {
			if (!shopInfo.desc.html.equals("")) {
				goodDescText.setVisibility(View.VISIBLE);
				goodDescText.setText(Html.fromHtml(shopInfo.desc.html));
			} else {
				goodDescText.setVisibility(View.GONE);
			}
			// Only the first description image is shown; with more than one, the more-pictures
			// link opens the rest.
			if (shopInfo.desc.images.size() <= 0) {
				goodPicImage.setVisibility(View.GONE);
				morePicText.setVisibility(View.GONE);
			} else if(shopInfo.desc.images.size() == 1) {
				goodPicImage.setVisibility(View.VISIBLE);
				morePicText.setVisibility(View.GONE);
				// The height keeps the image's aspect ratio at full screen width, using integer
				// math with the multiply first: a 1080 screen and an 800 by 600 image give 1080 *
				// 600 / 800 = 810. The image width must be above 0.
				LinearLayout.LayoutParams params = new LayoutParams(
						activity.screenWidth, activity.screenWidth * ((ImageItem) shopInfo.desc.images.get(0)).height / ((ImageItem) shopInfo.desc.images.get(0)).width);
				goodPicImage.setLayoutParams(params);
				activity.imageLoader.displayImage(activity, ImageUtils.loadImage(
						activity, ((ImageItem) shopInfo.desc.images.get(0)).url,
						activity.screenWidth, 0), goodPicImage, activity.defaultImage,
						activity.screenWidth, 0, null, 0);
			} else {
				goodPicImage.setVisibility(View.VISIBLE);
				morePicText.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = new LayoutParams(
						activity.screenWidth, activity.screenWidth * ((ImageItem) shopInfo.desc.images.get(0)).height / ((ImageItem) shopInfo.desc.images.get(0)).width);
				goodPicImage.setLayoutParams(params);
				activity.imageLoader.displayImage(activity, ImageUtils.loadImage(
						activity, ((ImageItem) shopInfo.desc.images.get(0)).url,
						activity.screenWidth, 0), goodPicImage, activity.defaultImage,
						activity.screenWidth, 0, null, 0);
				morePicText.setOnClickListener(new PicturesClickListener(this));
			}
		}

		// Rows are appended to paramsLayout without clearing it first, so each setUI call adds the
		// full set again.
		if (shopInfo.paramList != null && shopInfo.paramList.size() > 0) {
			for (int i = 0; i < shopInfo.paramList.size(); i++) {
				if (i != 0) {
					// A 2-pixel separator goes in before every row except the first, so n
					// parameters get n - 1 lines.
					View v = new View(activity);
					v.setBackgroundColor(getResources().getColor(
							R.color.contentbg));
					LinearLayout.LayoutParams v_params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							2);
					v_params.setMargins(5, 5, 5, 5);
					v.setLayoutParams(v_params);
					paramsLayout.addView(v);
				}
				TextView textView1 = new TextView(activity);
				textView1.setText(((ParamItem) shopInfo.paramList.get(i)).name + ":");
				textView1.setTextColor(getResources().getColor(
						R.color.listsummarycolor));
				textView1.setGravity(Gravity.RIGHT);
				textView1.setTextSize(14);
				textView1.setMaxLines(1);
				textView1.setEllipsize(TruncateAt.END);
				// The parent row is a horizontal LinearLayout and both children ask for
				// FILL_PARENT. The negative leftover width is shared by weight, so the 3.0 name
				// column ends up with about a quarter of the row and the 1.0 value column with
				// about three quarters.
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(float) 3.0);
				TextView textView2 = new TextView(activity);
				// Three leading spaces set the value apart from the right-aligned name.
				textView2.setText("   " + ((ParamItem) shopInfo.paramList.get(i)).value);
				textView2.setTextColor(getResources().getColor(
						R.color.listsummarycolor));
				textView2.setGravity(Gravity.LEFT);
				textView2.setTextSize(14);
				textView2.setMaxLines(1);
				textView2.setEllipsize(TruncateAt.END);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(float) 1.0);
				LinearLayout linearLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayout.setLayoutParams(linearLayoutParams);
				linearLayout.addView(textView1, params1);
				linearLayout.addView(textView2, params2);
				paramsLayout.addView(linearLayout, linearLayoutParams);
			}
		}

		// All three slots are hidden first and then shown one by one for each available
		// recommendation, so at most three are displayed and any extra are ignored.
		if (shopInfo.recommends != null && shopInfo.recommends.size() > 0) {
			recommend1Layout.setVisibility(View.GONE);
			recommend2Layout.setVisibility(View.GONE);
			recommend3Layout.setVisibility(View.GONE);
			ImageView good1 = (ImageView) recommend1Layout
					.findViewById(R.id.recommendGood);
			TextView price1 = (TextView) recommend1Layout
					.findViewById(R.id.recommendPrice);
			ImageView good2 = (ImageView) recommend2Layout
					.findViewById(R.id.recommendGood);
			TextView price2 = (TextView) recommend2Layout
					.findViewById(R.id.recommendPrice);
			ImageView good3 = (ImageView) recommend3Layout
					.findViewById(R.id.recommendGood);
			TextView price3 = (TextView) recommend3Layout
					.findViewById(R.id.recommendPrice);
			if (shopInfo.recommends.size() > 0) {
				// Each slot is a square a third of the screen wide, with the image 15dp shorter to
				// leave room for the price line; a 1080-pixel screen gives 360-pixel cells.
				good1.getLayoutParams().width = activity.screenWidth / 3;
				good1.getLayoutParams().height = activity.screenWidth / 3
						- AppUtils.dipToPx(activity, 15);
				price1.getLayoutParams().width = activity.screenWidth / 3;
				good1.setScaleType(ScaleType.CENTER_CROP);
				recommend1Layout.getLayoutParams().width = activity.screenWidth / 3;
				recommend1Layout.getLayoutParams().height = activity.screenWidth / 3;
				// The label is title.name and title.price joined with no separator.
				price1.setText(((RecommendItem) shopInfo.recommends.get(0)).title.name
						+ ((RecommendItem) shopInfo.recommends.get(0)).title.price);
				activity.imageLoader.displayImage(activity, ImageUtils
						.loadImage(activity,
								((RecommendItem) shopInfo.recommends.get(0)).url,
								activity.screenWidth / 3, 0), good1, activity.defaultImage, activity.screenWidth / 3, 0, null, 0);
				recommend1Layout.setVisibility(View.VISIBLE);
				recommend1Layout.setOnClickListener(new FirstItemClickListener(this));
			}
			if (shopInfo.recommends.size() >= 2) {
				good2.getLayoutParams().width = activity.screenWidth / 3;
				good2.getLayoutParams().height = activity.screenWidth / 3
						- AppUtils.dipToPx(activity, 15);
				price2.getLayoutParams().width = activity.screenWidth / 3;
				good2.setScaleType(ScaleType.CENTER_CROP);
				recommend2Layout.getLayoutParams().width = activity.screenWidth / 3;
				recommend2Layout.getLayoutParams().height = activity.screenWidth / 3;
				price2.setText(((RecommendItem) shopInfo.recommends.get(1)).title.name
						+ ((RecommendItem) shopInfo.recommends.get(1)).title.price);
				activity.imageLoader.displayImage(activity, ImageUtils
						.loadImage(activity,
								((RecommendItem) shopInfo.recommends.get(1)).url,
								activity.screenWidth / 3, 0), good2, activity.defaultImage, activity.screenWidth / 3, 0, null, 0);
				recommend2Layout.setVisibility(View.VISIBLE);
				recommend2Layout.setOnClickListener(new SecondItemClickListener(this));
			}
			if (shopInfo.recommends.size() >= 3) {
				good3.getLayoutParams().width = activity.screenWidth / 3;
				good3.getLayoutParams().height = activity.screenWidth / 3
						- AppUtils.dipToPx(activity, 15);
				price3.getLayoutParams().width = activity.screenWidth / 3;
				good3.setScaleType(ScaleType.CENTER_CROP);
				recommend3Layout.getLayoutParams().width = activity.screenWidth / 3;
				recommend3Layout.getLayoutParams().height = activity.screenWidth / 3;
				price3.setText(((RecommendItem) shopInfo.recommends.get(2)).title.name
						+ ((RecommendItem) shopInfo.recommends.get(2)).title.price);
				activity.imageLoader.displayImage(activity, ImageUtils
						.loadImage(activity,
								((RecommendItem) shopInfo.recommends.get(2)).url,
								activity.screenWidth / 3, 0), good3, activity.defaultImage, activity.screenWidth / 3, 0, null, 0);
				recommend3Layout.setVisibility(View.VISIBLE);
				recommend3Layout.setOnClickListener(new ThirdItemClickListener(this));
			}
		} else {
			// relateGoodLayout is only hidden here; with recommendations it keeps the visibility
			// from the layout.
			relateGoodLayout.setVisibility(View.GONE);
		}

		// Outer mode: inner price, sku, storage and parameter areas are hidden and the source and
		// sale price text show instead; salePrice must be non-null here.
		if (host.type != 0) {
			outerLayout.setVisibility(View.VISIBLE);
			innerLayout.setVisibility(View.GONE);
			innerLayout1.setVisibility(View.GONE);
			innerLayout3.setVisibility(View.GONE);
			paramLayout.setVisibility(View.GONE);
			tabLayout.setVisibility(View.VISIBLE);
			descLayout.setVisibility(View.GONE);
			paramsLayout.setVisibility(View.GONE);
			sourceText.setText(shopInfo.goods.source);
			outerPriceText.setText(shopInfo.goods.salePrice.label
					+ shopInfo.goods.salePrice.value);
		}

		// shopComment must be non-null when shop is, because equals is called on it.
		if (shopInfo.shop != null) {
			shopNameText.setText(shopInfo.shop.shopName);
			shopNameText.setOnClickListener(new ContactSellerClickListener(this));
			if (!shopInfo.shop.shopComment.equals("")) {
				shopCommentText.setVisibility(View.VISIBLE);
				shopCommentText.setText(shopInfo.shop.shopComment);
			} else {
				shopCommentText.setVisibility(View.GONE);
			}
			// The shop picture is loaded and sized as a 64dp square.
			int size = AppUtils.dipToPx(activity, 64);
			activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity,
							shopInfo.shop.shopPic, size, size), shopImage, activity.defaultImage, size, size, null, 0);
			// With joinSale the page offers the shop intent and contact-service listeners;
			// otherwise only the message layout with its URL listener is shown and wired.
			if (shopInfo.shop.joinSale) {
				joinSaleLayout.setVisibility(View.VISIBLE);
				msgLayout.setVisibility(View.GONE);
				fromText.setText(shopInfo.shop.fromText);
				message2Layout.setOnClickListener(new ShopIntentClickListener(this));
				fromText.setOnClickListener(new ContactServiceClickListener(this));
			} else {
				joinSaleLayout.setVisibility(View.GONE);
				msgLayout.setVisibility(View.VISIBLE);
				msgLayout.setOnClickListener(new ShopUrlClickListener(this));
			}
			// The enter-shop listener is attached in both cases.
			enterShopLayout.setOnClickListener(new ShopIdClickListener(this));
		}
		// Passes the shop state to the activity with null as the second argument.
		activity.setShopState(shopInfo.shopState, null);
	}

	
	/**
	 * Only follow_layout is handled, and bind attaches this listener only when logged in.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.follow_layout:
			// The request is chosen by the current followed flag and runs on a new thread, so
			// updating followed and the follow text is left to the task.
			if ( shopInfo.shop.followed ) {
				new Thread(new UnfollowRequestTask(this)).start();
			} else {
				new Thread(new FollowRequestTask(this)).start();
			}
			break;
		}
	}

	/**
	 * Redraws both like counters from goods.likeCount; call it after changing that count.
	 */
	private void refreshLikeCount() {
		// Under 10 shows the generic like label, 10 to 999 shows the number, over 999 shows
		// "999+": 7 gives the label, 250 gives "250", 1500 gives "999+".
		if (shopInfo.goods.likeCount >= 10) {
			if (shopInfo.goods.likeCount > 999) {
				likeCountText.setText("999+");
			} else {
				likeCountText.setText(""
						+ shopInfo.goods.likeCount);
			}
		} else {
			likeCountText.setText(R.string.like);
		}
		// Rebuilds the "total of N people like" text with the same colour span as setUI, so the
		// two stay in step.
		String start = getResources().getString(R.string.totalof);
		String middle = "" + shopInfo.goods.likeCount;
		String end = getResources().getString(R.string.peplelike);
		SpannableString spannableString = new SpannableString(start
				+ middle + end);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
				getResources().getColor(R.color.ShopBlueButtonColor_up));
		spannableString.setSpan(foregroundColorSpan, start.length(),
				start.length() + middle.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		favCountText.setText(spannableString);
	}

	/**
	 * Brings storage, range max, unit price, total text and selectedSkuId into line with the
	 * current sku choice, picking a sub sku first when the goods have them.
	 */
	private void refreshPrice() {
		if (selectedSkuIndex != -1) {
			// The enabled state must be current before the search, so the first enabled sub button
			// is a cell that exists. If none is enabled, selectedSubSkuIndex keeps its old value.
			if (shopInfo.goods.hasSubSku) {
				refreshSkuEnabled();
				// performClick runs that button's SkuSpecSelectClickListener with the new index
				// already stored.
				for (int i = 0; i < subSkuButtons.length; i++) {
					if (subSkuButtons[i].isEnabled()) {
						selectedSubSkuIndex = i;
						subSkuButtons[i].performClick();
						break;
					}
				}
				// Rebuilding the buttons makes the checked mark follow selectedSubSkuIndex; the
				// new buttons start enabled, so the enabled state is applied again right after.
				addSubSkuButtons(subSkuFlow, shopInfo.goods.subSkuNames);
				refreshSkuEnabled();
			}

			// The chosen cell must be non-null in skus, or the reads below throw.
			if (selectedSubSkuIndex != -1 || !shopInfo.goods.hasSubSku) {
				// skus is a flat table: one row per main sku, one column per sub sku
				SkuItem[] skus = shopInfo.goods.skus;
				// Row-major index: with 3 sub names, main 1 and sub 2 give 1 * 3 + 2 = 5; without
				// sub skus the index is just selectedSkuIndex.
				int index = selectedSkuIndex * (shopInfo.goods.hasSubSku
						? shopInfo.goods.subSkuNames.size() : 1)
						+ (shopInfo.goods.hasSubSku ? selectedSubSkuIndex : 0);
				skus = shopInfo.goods.skus;
				int skuIndex = index;
				int storage = skus[skuIndex].storage;
				storageText.setText(activity
						.getString(R.string.shopstorage).replace("#",
								String.valueOf(storage)));
				rangeBar.setMax(storage);

				skus = shopInfo.goods.skus;
				index = selectedSkuIndex
						* (shopInfo.goods.hasSubSku ? shopInfo.goods.subSkuNames
								.size() : 1)
						+ (shopInfo.goods.hasSubSku ? selectedSubSkuIndex : 0);
				skuIndex = index;
				// The same index is recomputed before each read, so all three reads use the same
				// cell. priceValue must parse as a double.
				price = Double
						.parseDouble(skus[skuIndex].priceValue);
				// The total is unit price times quantity with two decimals: 12.5 times a count of
				// 3 shows the label followed by "37.50".
				priceText.setText(shopInfo.goods.salePrice.label
						+ String.format("%.2f", price * rangeBar.getCount()));

				skus = shopInfo.goods.skus;
				index = selectedSkuIndex
						* (shopInfo.goods.hasSubSku ? shopInfo.goods.subSkuNames
								.size() : 1)
						+ (shopInfo.goods.hasSubSku ? selectedSubSkuIndex : 0);
				skuIndex = index;
				selectedSkuId = skus[skuIndex].skuId;
			}
		} else {
			// With no main sku chosen the quantity cap is 99999, the price falls back to the goods
			// sale price, and selectedSkuId becomes -1.
			rangeBar.setMax(99999);
			price = Double.parseDouble(shopInfo.goods.salePrice.value);
			priceText.setText(shopInfo.goods.salePrice.label
					+ String.format("%.2f", price * rangeBar.getCount()));
			selectedSkuId = -1;
		}
	}

	/**
	 * Enables each sub button whose cell in the chosen row exists. It needs selectedSkuIndex of 0
	 * or more and a filled subSkuButtons array.
	 */
	private void refreshSkuEnabled() {
		for (int i = 0; i < shopInfo.goods.subSkuNames.size(); i++) {
			// With 2 sub names and main row 1 the cells checked are 2 and 3.
			int index = selectedSkuIndex
					* shopInfo.goods.subSkuNames.size() + i;
			if (shopInfo.goods.skus[index] == null) {
				subSkuButtons[i].setEnabled(false);
			} else {
				subSkuButtons[i].setEnabled(true);
			}
		}
	}

	/**
	 * Adds one checkable button per main sku name without clearing the flow, and stores each one
	 * in skuButtons, which must already have a slot per name.
	 */
	private void addSkuButtons(FlowLayout flowLayout, List<String> names) {
		flowLayout.setPAD_H(AppUtils.dipToPx(activity, 5));
		flowLayout.setPAD_V(AppUtils.dipToPx(activity, 5));
		for (int i = 0; i < names.size(); i++) {
			MyBorderTextView textView = new MyBorderTextView(
					activity);
			textView.setText(names.get(i));
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			// Padding is given in raw pixels, unlike the flow gaps above, which are converted from
			// dp.
			textView.setPadding(30, 10, 30, 10);
			// The first button starts checked and selectedSkuIndex becomes 0, so a non-empty sku
			// list always opens on its first row.
			if (i == 0) {
				textView.setChecked(true);
				selectedSkuIndex = i;
				textView.invalidate();
			}
			textView.setOnClickListener(new SkuSpecClickListener(this));
			flowLayout.addView(textView);
			skuButtons[i] = textView;
		}
	}

	/**
	 * Rebuilds all sub sku buttons, storing each into subSkuButtons, which needs a slot per name.
	 */
	private void addSubSkuButtons(FlowLayout flowLayout, List<String> names) {
		// Clearing first lets refreshPrice call this again without stacking duplicate buttons.
		flowLayout.removeAllViews();
		flowLayout.setPAD_H(AppUtils.dipToPx(activity, 5));
		flowLayout.setPAD_V(AppUtils.dipToPx(activity, 5));
		for (int i = 0; i < names.size(); i++) {
			MyBorderTextView textView = new MyBorderTextView(
					activity);
			textView.setText(names.get(i));
			textView.setTextColor(Color.BLUE);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			textView.setPadding(30, 10, 30, 10);
			// Only the button at selectedSubSkuIndex is checked; with -1 none is.
			if (selectedSubSkuIndex != -1 && i == selectedSubSkuIndex) {
				textView.setChecked(true);
				textView.invalidate();
			}
			textView.setOnClickListener(new SkuSpecSelectClickListener(this));
			flowLayout.addView(textView);
			subSkuButtons[i] = textView;
		}
	}

	/**
	 * Appends one styled label per discount text; the flow is not cleared first.
	 */
	private void addDiscountLabels(FlowLayout flowLayout,
			List<DiscountItem> discounts) {
		flowLayout.setPAD_H(AppUtils.dipToPx(activity, 5));
		flowLayout.setPAD_V(AppUtils.dipToPx(activity, 5));
		for (int i = 0; i < discounts.size(); i++) {
			String label = discounts.get(i).text;
			TextView labelView = new TextView(activity);
			labelView.setText(label);
			labelView.setTextColor(activity.getResources().getColor(
					R.color.ShopDiscountTxtColor));
			labelView.setBackgroundResource(R.drawable.bg_button_discount);
			labelView.setGravity(Gravity.CLIP_HORIZONTAL);
			labelView.setPadding(10, 5, 10, 5);
			flowLayout.addView(labelView);
		}
	}

	/**
	 * Stores t and, for 0, 1 or 2, shows that tab's underline, content area and highlight colour,
	 * or the error layout with that tab's message when it has nothing to show. Any other value is
	 * stored with no view change.
	 */
	public void setTab(int t) {
		currentTab = t;
		switch (currentTab) {
		// The comment input is shown on this tab even when there are no comments and the error
		// text is displayed.
		case 0:
			commentSelect.setVisibility(View.VISIBLE);
			detailSelect.setVisibility(View.GONE);
			propertySelect.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
			descLayout.setVisibility(View.GONE);
			paramsLayout.setVisibility(View.GONE);
			inputCommentLayout.setVisibility(View.VISIBLE);
			// A null comment block, a null list and an empty list all count as no comments.
			if (shopInfo.comments == null || shopInfo.comments.items == null
					|| shopInfo.comments.items.size() == 0) {
				commentLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				errorText.setText(R.string.shoperror5);
			} else {
				commentLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
			}
			commentTabText.setTextColor(activity.getResources().getColor(
					R.color.TabBGColor));
			detailTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			propertyTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			break;
		// Only this tab leaves errorLayout's visibility to its own check; each tab sets it in both
		// branches.
		case 1:
			commentSelect.setVisibility(View.GONE);
			detailSelect.setVisibility(View.VISIBLE);
			propertySelect.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			paramsLayout.setVisibility(View.GONE);
			inputCommentLayout.setVisibility(View.GONE);
			// The description counts as present when the html is non-empty or there is at least
			// one image.
			if (shopInfo.desc != null
					&& (!shopInfo.desc.html.equals("") || (shopInfo.desc.images
							!= null && shopInfo.desc.images
							.size() > 0))) {
				errorLayout.setVisibility(View.GONE);
				descLayout.setVisibility(View.VISIBLE);
			} else {
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				descLayout.setVisibility(View.GONE);
				errorText.setText(R.string.shoperror1);
			}

			
			commentTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			detailTabText.setTextColor(activity.getResources().getColor(
					R.color.TabBGColor));
			propertyTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			break;
		// paramsLayout is made visible first and then set again by the check below, which decides
		// its final state.
		case 2:
			commentSelect.setVisibility(View.GONE);
			detailSelect.setVisibility(View.GONE);
			propertySelect.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			descLayout.setVisibility(View.GONE);
			paramsLayout.setVisibility(View.VISIBLE);
			inputCommentLayout.setVisibility(View.GONE);
			// An empty or null paramList shows the parameters error message instead.
			if (shopInfo.paramList != null
					&& shopInfo.paramList.size() > 0) {
				errorLayout.setVisibility(View.GONE);
				paramsLayout.setVisibility(View.VISIBLE);
			} else {
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				paramsLayout.setVisibility(View.GONE);
				errorText.setText(R.string.shoperror2);
			}
			commentTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			detailTabText.setTextColor(activity.getResources().getColor(
					R.color.listsummarycolor));
			propertyTabText.setTextColor(activity.getResources().getColor(
					R.color.TabBGColor));
			break;
		// An unknown tab value changes only currentTab.
		default:
			break;
		}
	}

	// Accessors used by the listener and task classes of this view.

	public static EditText getCommentInput(WeShopDetailPageView instance) {
		return instance.commentInput;
	}

	public static long getSaleStartTime(WeShopDetailPageView instance) {
		return instance.saleStartTime;
	}

	public static long getSaleEndTime(WeShopDetailPageView instance) {
		return instance.saleEndTime;
	}

	public static InputMethodManager getInputMethod(
			WeShopDetailPageView instance) {
		return instance.inputMethod;
	}

	public static MyListView getCommentList(WeShopDetailPageView instance) {
		return instance.commentList;
	}

	public static CommentAdapter2 getCommentAdapter(WeShopDetailPageView instance) {
		return instance.commentAdapter;
	}

	public static TextView getFollowText(WeShopDetailPageView instance) {
		return instance.followText;
	}

	public static boolean isLoading(WeShopDetailPageView instance) {
		return instance.loading;
	}

	public static LinearLayout getCommentLayout(WeShopDetailPageView instance) {
		return instance.commentLayout;
	}

	public static LinearLayout getErrorLayout(WeShopDetailPageView instance) {
		return instance.errorLayout;
	}

	public static TextView getErrorText(WeShopDetailPageView instance) {
		return instance.errorText;
	}

	public static TextView getStorageText(WeShopDetailPageView instance) {
		return instance.storageText;
	}

	/**
	 * The array is null when the goods have no sub skus.
	 */
	public static MyBorderTextView[] getSubSkuButtons(
			WeShopDetailPageView instance) {
		return instance.subSkuButtons;
	}

	public static MyBorderTextView[] getSkuButtons(
			WeShopDetailPageView instance) {
		return instance.skuButtons;
	}

	public static int getSelectedSkuIndex(WeShopDetailPageView instance) {
		return instance.selectedSkuIndex;
	}

	/**
	 * Only valid while selectedSkuIndex is 0 or more and subSkuButtons is filled.
	 */
	public static void invokeRefreshSkuEnabled(WeShopDetailPageView instance) {
		instance.refreshSkuEnabled();
	}

	public static int getSelectedSubSkuIndex(WeShopDetailPageView instance) {
		return instance.selectedSubSkuIndex;
	}

	/**
	 * Each set accessor returns the value it stores, since the assignment expression yields it.
	 */
	public static double setPrice(WeShopDetailPageView instance, double price) {
		return instance.price = price;
	}

	public static long setSaleStartTime(WeShopDetailPageView instance,
			long saleStartTime) {
		return instance.saleStartTime = saleStartTime;
	}

	public static TextView getCartCountText(WeShopDetailPageView instance) {
		return instance.cartCountText;
	}

	public static LoginCheckTask setItemSelector(WeShopDetailPageView instance,
			LoginCheckTask itemSelector) {
		return instance.itemSelector = itemSelector;
	}

	public static CartCountTask setCartSummary(WeShopDetailPageView instance,
			CartCountTask cartSummary) {
		return instance.cartSummary = cartSummary;
	}

	public static Boolean setExpanded(WeShopDetailPageView instance, Boolean expanded) {
		return instance.expanded = expanded;
	}

	public static String setSharedText(WeShopDetailPageView instance,
			String sharedText) {
		return instance.sharedText = sharedText;
	}

	public static CommentAdapter2 setCommentAdapter(WeShopDetailPageView instance,
			CommentAdapter2 commentAdapter) {
		return instance.commentAdapter = commentAdapter;
	}

	public static FavAdapter setFavAdapter(WeShopDetailPageView instance,
			FavAdapter favAdapter) {
		return instance.favAdapter = favAdapter;
	}

	/**
	 * Adds to the current top margin rather than replacing it, so a margin of 20 moved by -5
	 * becomes 15. moveLayout must sit in a RelativeLayout, or the cast fails.
	 */
	public static void moveTopMargin(WeShopDetailPageView instance, int topMargin) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) instance.moveLayout
				.getLayoutParams();
		layoutParams.topMargin += topMargin;
		instance.moveLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Shows a prompt dialog built on the given context, whose close button is handled by a
	 * DialogDismissListener4 holding this view.
	 */
	public static void showDialog(WeShopDetailPageView instance, Context context, String message) {
		new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNeutralButton(R.string.close, new DialogDismissListener4(instance))
				.show();
	}

	public static boolean setHasNotice(WeShopDetailPageView instance, boolean hasNotice) {
		return instance.hasNotice = hasNotice;
	}

	/**
	 * Changing the index here does not update price, storage or selectedSkuId; only refreshPrice
	 * recomputes those, and it runs inside this class.
	 */
	public static int setSelectedSkuIndex(WeShopDetailPageView instance,
			int selectedSkuIndex) {
		return instance.selectedSkuIndex = selectedSkuIndex;
	}

	public static long setSaleEndTime(WeShopDetailPageView instance, long saleEndTime) {
		return instance.saleEndTime = saleEndTime;
	}

	public static BaseActivity getActivity(WeShopDetailPageView instance) {
		return instance.activity;
	}

	public static boolean setLoaded(WeShopDetailPageView instance, boolean loaded) {
		return instance.loaded = loaded;
	}

	public static int setSelectedSubSkuIndex(WeShopDetailPageView instance,
			int selectedSubSkuIndex) {
		return instance.selectedSubSkuIndex = selectedSubSkuIndex;
	}

	public static long setSelectedSkuId(WeShopDetailPageView instance,
			long selectedSkuId) {
		return instance.selectedSkuId = selectedSkuId;
	}

	public static CartCountTask getCartSummary(WeShopDetailPageView instance) {
		return instance.cartSummary;
	}

	public static boolean setLoading(WeShopDetailPageView instance, boolean loading) {
		return instance.loading = loading;
	}

	public static LoginCheckTask getItemSelector(WeShopDetailPageView instance) {
		return instance.itemSelector;
	}

	public static boolean hasNotice(WeShopDetailPageView instance) {
		return instance.hasNotice;
	}

	public static MyGallery getPicGallery(WeShopDetailPageView instance) {
		return instance.picGallery;
	}

	public static WeShopItemInfo getShopInfo(WeShopDetailPageView instance) {
		return instance.shopInfo;
	}

	/**
	 * Returns the Boolean object, which starts as true.
	 */
	public static Boolean isExpanded(WeShopDetailPageView instance) {
		return instance.expanded;
	}

	public static RelativeLayout getParamLayout(WeShopDetailPageView instance) {
		return instance.paramLayout;
	}

	public static ImageView getExpandIcon(WeShopDetailPageView instance) {
		return instance.expandIcon;
	}

	public static LoadingDialog getSkuPicker(WeShopDetailPageView instance) {
		return instance.skuPicker;
	}

	/**
	 * Returns the id copied from shopInfo.goods.id in bind.
	 */
	public static long getShopId(WeShopDetailPageView instance) {
		return instance.shopId;
	}

	public static long getSelectedSkuId(WeShopDetailPageView instance) {
		return instance.selectedSkuId;
	}

	public static MyRange getRangeBar(WeShopDetailPageView instance) {
		return instance.rangeBar;
	}

	public static Handler getUiHandler(WeShopDetailPageView instance) {
		return instance.uiHandler;
	}

	public static ActionItem getHost(WeShopDetailPageView instance) {
		return instance.host;
	}

	public static boolean isLoaded(WeShopDetailPageView instance) {
		return instance.loaded;
	}

	/**
	 * Use after changing goods.likeCount so both like counters are redrawn.
	 */
	public static void invokeRefreshLikeCount(WeShopDetailPageView instance) {
		instance.refreshLikeCount();
	}

	public static ImageView getLikeIcon(WeShopDetailPageView instance) {
		return instance.likeIcon;
	}

	public static LinearLayout getMoreFavLayout(WeShopDetailPageView instance) {
		return instance.moreFavLayout;
	}

	public static FavAdapter getFavAdapter(WeShopDetailPageView instance) {
		return instance.favAdapter;
	}

	public static GridView getFavGrid(WeShopDetailPageView instance) {
		return instance.favGrid;
	}

	public static LinearLayout getFavLayout(WeShopDetailPageView instance) {
		return instance.favLayout;
	}

	public static double getPrice(WeShopDetailPageView instance) {
		return instance.price;
	}

	public static TextView getPriceText(WeShopDetailPageView instance) {
		return instance.priceText;
	}

	public static String getSharedText(WeShopDetailPageView instance) {
		return instance.sharedText;
	}

	public static String getReplyPrefix(WeShopDetailPageView instance) {
		return instance.replyPrefix;
	}

	public static String setReplyPrefix(WeShopDetailPageView instance, String replyPrefix) {
		return instance.replyPrefix = replyPrefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView instance) {
		return instance.replyCommentId;
	}

	public static long setReplyCommentId(WeShopDetailPageView instance, long replyCommentId) {
		return instance.replyCommentId = replyCommentId;
	}

	public static long setReplyParentId(WeShopDetailPageView instance, long replyParentId) {
		return instance.replyParentId = replyParentId;
	}

}
