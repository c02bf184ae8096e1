/*
 * Shows a user's shop profile page: a header with avatar, nickname, following and follower counts,
 * plus four tabs (likes, shop, shares, comments) that share one XListView and swap adapters when
 * switched. The constructor only inflates the layout, and bind must run next: it looks up every
 * child view, fills the header from the UserInfo, builds the shop adapter from the first page it
 * is given, and starts loading the likes tab. Tab clicks, pull refresh and load-more all dispatch
 * on tabIndex to one of four load methods, and each starts a runnable on a new thread. Many static
 * methods take the view as an argument and read or write its private paging state, lists and
 * adapters, and finishRefresh stops the list's refresh and load-more states and stamps the refresh
 * time.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.component.MyScrollViewTo;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.component.XListView;
import com.valrador.client2783702.component.XListView.RefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CommentListAdapter;
import unnamed.PairHolder;
import unnamed.ProductListAdapter;
import unnamed.ImageUtils;
import unnamed.ReplyRequestTask;
import unnamed.AppUtils;
import unnamed.ActionItem;
import unnamed.PageResponse;
import unnamed.DynamicMedia;
import unnamed.UserInfo;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterRefresher;
import unnamed.FollowRequestTask2;
import unnamed.HideViewTask;
import unnamed.ReloadTask;
import unnamed.FollowersPage4Loader;
import unnamed.FollowersPage3Loader;
import unnamed.FollowersPage2Loader;
import unnamed.FollowersFirstPageLoader;
import unnamed.ProfileSlideTouchListener;
import unnamed.ActivityResultListener3;
import unnamed.UnfollowRequestTask2;

public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, RefreshListener {

    private RelativeLayout shopLayout;
    private RelativeLayout likeLayout;
    private RelativeLayout shareProductLayout;
    private RelativeLayout commentLayout;
    /**
     * Active tab, as set in onClick: 1 is likes, 2 is shop, 3 is shares and 4 is comments. It
     * starts at 1, so the likes tab is active after bind even though bind fills the shop list.
     */
    private int tabIndex = 1;
    private View hintView;
    private LinearLayout emptyLayout;
    /**
     * Current x offset of the tab indicator. Each tab click starts its TranslateAnimation from
     * here and then stores the new tab's slot.
     */
    private float translateX = 0;
    private Date date;
    /**
     * Refresh label handed to the list in bind. finishRefresh replaces it with a formatted
     * timestamp.
     */
    private String refreshTime = "刚刚";
    private SimpleDateFormat dateFormat;
    /**
     * Each tab keeps its current page and page count. onLoadMore advances a page only while it is
     * below its count, and refresh resets it to 1.
     */
    private int shopPage = 1;
    private int shopPageCount = 1;
    private int likePage = 1;
    private int likePageCount = 1;
    private int sharePage = 1;
    private int sharePageCount = 1;
    private int commentPage = 1;
    private int commentPageCount = 1;
    /**
     * True while a pull refresh is in progress. The load methods then skip the loading dialog,
     * because the list shows its own refresh state.
     */
    private boolean refreshing = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view. The
     * delayed refresh tasks are posted here.
     */
    private Handler handler = new Handler();
    private BaseActivity activity;
    private PageResponse shopPageData;
    private UserInfo shopInfo;
    private PageResponse likePageData;
    private PageResponse sharePageData;
    private PageResponse commentPageData;
    private boolean following = false;
    private ImageView followIcon;
    private TextView followText;
    private ImageView headerImage;
    private TextView concernCount;
    private TextView fansCount;
    private MyScrollViewTo scrollView;
    private LinearLayout followLayout;
    private LinearLayout leaveMsgLayout;
    private XListView listView;
    private int screenWidth;
    private RoundImageView avatar;
    private TextView nickName;
    private LoadingDialog loadingDialog;
    private ProgressBar progressBar;
    private AnimationSet animationSet;
    private ActionItem requestParams;
    private ArrayList shopItems = new ArrayList();
    private ArrayList likeItems = new ArrayList();
    private ArrayList shareItems = new ArrayList();
    private ArrayList commentItems = new ArrayList();
    /**
     * Rows of two built by buildRows from shopItems. These rows back shopAdapter.
     */
    private ArrayList shopRows = new ArrayList();
    private ArrayList cacheItems = new ArrayList();
    private ProductListAdapter shopAdapter;
    private ProductListAdapter likeAdapter;
    private CommentListAdapter shareAdapter;
    private CommentListAdapter commentAdapter;

    // Static accessors for this view's state.
    public static MyScrollViewTo getScrollView(WeShopPersonalCenterView view) {
        return view.scrollView;
    }

    /**
     * Does the same as onRefresh: it resets the active tab to page 1 and reloads it without the
     * dialog. The difference is that it posts a HideViewTask after 2 seconds instead of a
     * PersonalCenterRefresher.
     */
    public static void refreshOnPull(WeShopPersonalCenterView view) {
        view.refreshing = true;
        switch (view.tabIndex) {
            case 1:
                view.likePage = 1;
                view.loadLikes();
                break;
            case 2:
                view.shopPage = 1;
                view.loadShop();
                break;
            case 3:
                view.sharePage = 1;
                view.loadShares();
                break;
            case 4:
                view.commentPage = 1;
                view.loadComments();
                break;
            default:
                break;
        }
        view.handler.postDelayed(new HideViewTask(view), 2000L);
    }

    public static ProgressBar getProgressBar(WeShopPersonalCenterView view) {
        return view.progressBar;
    }

    public static ImageView getHeaderImage(WeShopPersonalCenterView view) {
        return view.headerImage;
    }

    public static boolean isFollowing(WeShopPersonalCenterView view) {
        return view.following;
    }

    public static UserInfo getShopInfo(WeShopPersonalCenterView view) {
        return view.shopInfo;
    }

    public static TextView getFollowText(WeShopPersonalCenterView view) {
        return view.followText;
    }

    public static AnimationSet getAnimationSet(WeShopPersonalCenterView view) {
        return view.animationSet;
    }

    public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
        return view.followIcon;
    }

    public static TextView getFansCount(WeShopPersonalCenterView view) {
        return view.fansCount;
    }

    public static int getScreenWidth(WeShopPersonalCenterView view) {
        return view.screenWidth;
    }

    /**
     * These setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static int setSharePage(WeShopPersonalCenterView view, int sharePage) {
        view.sharePage = sharePage;
        return sharePage;
    }

    public static CommentListAdapter setShareAdapter(WeShopPersonalCenterView view, CommentListAdapter adapter) {
        view.shareAdapter = adapter;
        return adapter;
    }

    public static ProductListAdapter setLikeAdapter(WeShopPersonalCenterView view, ProductListAdapter adapter) {
        view.likeAdapter = adapter;
        return adapter;
    }

    public static ProductListAdapter setShopAdapter(WeShopPersonalCenterView view, ProductListAdapter adapter) {
        view.shopAdapter = adapter;
        return adapter;
    }

    public static ArrayList setShareItems(WeShopPersonalCenterView view, ArrayList list) {
        view.shareItems = list;
        return list;
    }

    public static PageResponse setSharePageData(WeShopPersonalCenterView view, PageResponse pageData) {
        view.sharePageData = pageData;
        return pageData;
    }

    public static UserInfo setShopInfo(WeShopPersonalCenterView view, UserInfo shopInfo) {
        view.shopInfo = shopInfo;
        return shopInfo;
    }

    /**
     * Ends the refreshing state, so later loads show the loading dialog again.
     */
    public static boolean clearRefreshing(WeShopPersonalCenterView view, boolean value) {
        view.refreshing = false;
        return false;
    }

    public static int setSharePageCount(WeShopPersonalCenterView view, int sharePageCount) {
        view.sharePageCount = sharePageCount;
        return sharePageCount;
    }

    public static CommentListAdapter setCommentAdapter(WeShopPersonalCenterView view, CommentListAdapter adapter) {
        view.commentAdapter = adapter;
        return adapter;
    }

    public static ActionItem getRequestParams(WeShopPersonalCenterView view) {
        return view.requestParams;
    }

    public static ArrayList setCommentItems(WeShopPersonalCenterView view, ArrayList list) {
        view.commentItems = list;
        return list;
    }

    public static PageResponse setCommentPageData(WeShopPersonalCenterView view, PageResponse pageData) {
        view.commentPageData = pageData;
        return pageData;
    }

    public static boolean setFollowing(WeShopPersonalCenterView view, boolean following) {
        view.following = following;
        return following;
    }

    public static int setCommentPage(WeShopPersonalCenterView view, int commentPage) {
        view.commentPage = commentPage;
        return commentPage;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static ArrayList setCacheItems(WeShopPersonalCenterView view, ArrayList list) {
        view.cacheItems = list;
        return list;
    }

    public static PageResponse setLikePageData(WeShopPersonalCenterView view, PageResponse pageData) {
        view.likePageData = pageData;
        return pageData;
    }

    public static int getSharePage(WeShopPersonalCenterView view) {
        return view.sharePage;
    }

    public static int setCommentPageCount(WeShopPersonalCenterView view, int commentPageCount) {
        view.commentPageCount = commentPageCount;
        return commentPageCount;
    }

    public static ArrayList buildRowsFor(WeShopPersonalCenterView view, ArrayList list) {
        return view.buildRows(list);
    }

    public static PageResponse setShopPageData(WeShopPersonalCenterView view, PageResponse pageData) {
        view.shopPageData = pageData;
        return pageData;
    }

    public static int getSharePageCount(WeShopPersonalCenterView view) {
        return view.sharePageCount;
    }

    public static int setLikePage(WeShopPersonalCenterView view, int likePage) {
        view.likePage = likePage;
        return likePage;
    }

    public static ArrayList setShopRows(WeShopPersonalCenterView view, ArrayList list) {
        view.shopRows = list;
        return list;
    }

    public static int setLikePageCount(WeShopPersonalCenterView view, int likePageCount) {
        view.likePageCount = likePageCount;
        return likePageCount;
    }

    public static XListView getListView(WeShopPersonalCenterView view) {
        return view.listView;
    }

    public static ArrayList setShopItems(WeShopPersonalCenterView view, ArrayList list) {
        view.shopItems = list;
        return list;
    }

    public static int setShopPage(WeShopPersonalCenterView view, int shopPage) {
        view.shopPage = shopPage;
        return shopPage;
    }

    public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
        return view.loadingDialog;
    }

    public static int setShopPageCount(WeShopPersonalCenterView view, int shopPageCount) {
        view.shopPageCount = shopPageCount;
        return shopPageCount;
    }

    public static ArrayList getShareItems(WeShopPersonalCenterView view) {
        return view.shareItems;
    }

    public static CommentListAdapter getShareAdapter(WeShopPersonalCenterView view) {
        return view.shareAdapter;
    }

    /**
     * Moves the header image by changing its top margin. The change adds up over calls: offsets of
     * 10 then -4 leave the margin 6 pixels above where it started.
     */
    public static void offsetHeaderImage(WeShopPersonalCenterView view, int offset) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.headerImage.getLayoutParams();
        layoutParams.topMargin += offset;
        view.headerImage.setLayoutParams(layoutParams);
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static LinearLayout getEmptyLayout(WeShopPersonalCenterView view) {
        return view.emptyLayout;
    }

    public static Handler getRefreshHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static int getCommentPage(WeShopPersonalCenterView view) {
        return view.commentPage;
    }

    public static int getCommentPageCount(WeShopPersonalCenterView view) {
        return view.commentPageCount;
    }

    public static ArrayList getCommentItems(WeShopPersonalCenterView view) {
        return view.commentItems;
    }

    public static CommentListAdapter getCommentAdapter(WeShopPersonalCenterView view) {
        return view.commentAdapter;
    }

    public static int getLikePage(WeShopPersonalCenterView view) {
        return view.likePage;
    }

    public static int getLikePageCount(WeShopPersonalCenterView view) {
        return view.likePageCount;
    }

    public static ArrayList getLikeItems(WeShopPersonalCenterView view) {
        return view.likeItems;
    }

    public static ProductListAdapter getLikeAdapter(WeShopPersonalCenterView view) {
        return view.likeAdapter;
    }

    public static ArrayList getCacheItems(WeShopPersonalCenterView view) {
        return view.cacheItems;
    }

    public static int getShopPage(WeShopPersonalCenterView view) {
        return view.shopPage;
    }

    public static int getShopPageCount(WeShopPersonalCenterView view) {
        return view.shopPageCount;
    }

    public static ArrayList getShopItems(WeShopPersonalCenterView view) {
        return view.shopItems;
    }

    public static ProductListAdapter getShopAdapter(WeShopPersonalCenterView view) {
        return view.shopAdapter;
    }

    public static ArrayList getShopRows(WeShopPersonalCenterView view) {
        return view.shopRows;
    }

    /**
     * Only inflates personal_center into this layout. The view fields stay null until bind looks
     * them up, so bind must run before any other method touches them.
     */
    public WeShopPersonalCenterView(Context context) {
        super(context);
        inflate(context, R.layout.personal_center, this);
    }

    public final void bind(BaseActivity activity, ActionItem requestParams, PageResponse pageData) {
        // The view keeps the same list instance that pageData holds, not a copy. Shop data for the
        // first page comes only from this response and not from a load call.
        this.shopItems = pageData.shopItems;
        this.shopPageData = pageData;
        this.activity = activity;
        this.shopInfo = pageData.userInfo;
        this.requestParams = requestParams;
        this.screenWidth = activity.screenWidth;
        this.scrollView = (MyScrollViewTo) findViewById(R.id.scrollview);
        this.loadingDialog = LoadingDialog.create(this.activity);
        this.listView = (XListView) findViewById(R.id.product_listview);
        // Pull-up load-more is on and the list's own pull-to-refresh header is off.
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(false);
        this.listView.setXListViewListener(this);
        this.listView.setRefreshTime(this.refreshTime);
        this.progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        this.headerImage = (ImageView) findViewById(R.id.imageview);
        this.nickName = (TextView) findViewById(R.id.nickName);
        this.avatar = (RoundImageView) findViewById(R.id.avatar);
        this.concernCount = (TextView) findViewById(R.id.concern_count);
        this.fansCount = (TextView) findViewById(R.id.fans_count);
        this.leaveMsgLayout = (LinearLayout) findViewById(R.id.leave_msg_layout);
        this.followLayout = (LinearLayout) findViewById(R.id.follow_layout);
        this.followText = (TextView) findViewById(R.id.follow_tv);
        this.followIcon = (ImageView) findViewById(R.id.follow_iv);
        this.hintView = findViewById(R.id.hint_view);
        this.shopLayout = (RelativeLayout) findViewById(R.id.shop_layout);
        this.likeLayout = (RelativeLayout) findViewById(R.id.like_layout);
        this.shareProductLayout = (RelativeLayout) findViewById(R.id.share_product_layout);
        this.commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        this.emptyLayout = (LinearLayout) findViewById(R.id.isEmpty);
        this.leaveMsgLayout = (LinearLayout) findViewById(R.id.leave_msg_layout);
        this.shopLayout.setOnClickListener(this);
        this.likeLayout.setOnClickListener(this);
        this.shareProductLayout.setOnClickListener(this);
        this.commentLayout.setOnClickListener(this);
        this.followLayout.setOnClickListener(this);
        this.leaveMsgLayout.setOnClickListener(this);
        // The follow button is shown only when the app-wide flag is set.
        if (MyApplication.followEnabled) {
            this.followLayout.setVisibility(View.VISIBLE);
        } else {
            this.followLayout.setVisibility(View.GONE);
        }
        // Rotates the follow icon from 0 to 45 degrees about its centre (type 1 is relative to
        // self, pivot 0.5). Fill-after keeps the rotated pose, which is the same end state the
        // follow click produces.
        this.animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 45.0F, 1, 0.5F, 1, 0.5F);
        rotateAnimation.setDuration(500L);
        this.animationSet.addAnimation(rotateAnimation);
        this.animationSet.setFillAfter(true);
        // The indicator is one tab wide, a quarter of the screen. On a 1080-pixel screen that is
        // 270 pixels.
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) this.hintView.getLayoutParams();
        layoutParams.width = this.screenWidth / 4;
        this.hintView.setLayoutParams(layoutParams);
        // The label and the icon pose come from shopInfo.following. bind does not copy this value
        // into the view's following field, which stays false here.
        if (this.shopInfo.following) {
            this.followText.setText(this.activity.getResources().getString(R.string.shopremovefollow));
            this.followIcon.startAnimation(this.animationSet);
        } else {
            this.followText.setText(this.activity.getResources().getString(R.string.following) + "TA");
        }
        // A null or empty nickname leaves the layout's default text in place.
        if (this.shopInfo.nickName != null && !this.shopInfo.nickName.equals("")) {
            this.nickName.setText(this.shopInfo.nickName);
        }
        this.concernCount.setText(this.activity.getResources().getString(R.string.following) + " " + this.shopInfo.concernCount);
        this.fansCount.setText(this.activity.getResources().getString(R.string.followers) + " " + this.shopInfo.followerCount);
        if (this.shopInfo.avatar != null && !this.shopInfo.avatar.equals("")) {
            // The avatar is requested and drawn at a 70dp square. It is skipped when the URL is
            // null or empty.
            this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, this.shopInfo.avatar, AppUtils.dipToPx(this.activity, 70.0F)), this.avatar, null, AppUtils.dipToPx(this.activity, 70.0F), AppUtils.dipToPx(this.activity, 70.0F), null, 0);
        }
        // When the first page has no items, no shop adapter is created. The shop tab then shows
        // the empty layout, because shopItems is still empty.
        if (this.shopItems.size() > 0) {
            this.shopRows = this.buildRows(this.shopItems);
            this.shopAdapter = new ProductListAdapter(this, this.activity, this.shopRows);
            this.listView.setAdapter(this.shopAdapter);
            this.shopPage = this.shopPageData.page.pageIndex;
            this.shopPageCount = this.shopPageData.page.pageCount;
            // Marks the list as being on its last page when the page index equals the count. For
            // example, pageIndex 1 of pageCount 1 counts as the last page.
            if (this.shopPage == this.shopPageCount) {
                this.listView.isLastPage = true;
            } else {
                this.listView.isLastPage = false;
            }
        }
        this.scrollView.smoothScrollTo(0, 20);
        // The touch listener and the activity result listener both receive this view.
        this.scrollView.setOnTouchListener(new ProfileSlideTouchListener(this));
        this.activity.addResultListener(new ActivityResultListener3(this));
        this.activity.bindData(pageData.extra, null);
        // Loads the likes tab, which is active at start (tabIndex 1). Since refreshing is still
        // false, the loading dialog is shown.
        this.loadLikes();
    }

    @Override
    public final void onRefresh() {
        refreshing = true;
        switch (tabIndex) {
            case 1:
                likePage = 1;
                loadLikes();
                break;
            case 2:
                shopPage = 1;
                loadShop();
                break;
            case 3:
                sharePage = 1;
                loadShares();
                break;
            case 4:
                commentPage = 1;
                loadComments();
                break;
            default:
                break;
        }
        handler.postDelayed(new PersonalCenterRefresher(this), 2000);
    }

    @Override
    public final void onLoadMore() {
        switch (tabIndex) {
            case 1:
                if (likePage < likePageCount) {
                    ++likePage;
                    loadLikes();
                }
                break;
            case 2:
                if (shopPage < shopPageCount) {
                    ++shopPage;
                    loadShop();
                }
                break;
            case 3:
                if (sharePage < sharePageCount) {
                    ++sharePage;
                    loadShares();
                }
                break;
            case 4:
                if (commentPage < commentPageCount) {
                    ++commentPage;
                    loadComments();
                }
                break;
            default:
                break;
        }

        handler.postDelayed(new ReloadTask(this), 2000);
    }

    /**
     * All four load methods show the dialog unless a refresh is running, then start a new thread
     * for each call. Shares use FollowersPage4Loader, comments use FollowersPage3Loader, likes use
     * FollowersPage2Loader and shop uses FollowersFirstPageLoader, and each loader is built with
     * this view.
     */
    private void loadShares() {
        if (!refreshing) {
            this.loadingDialog.show();
        }
        (new Thread(new FollowersPage4Loader(this))).start();
    }

    private void loadComments() {
        if (!refreshing) {
            this.loadingDialog.show();
        }
        (new Thread(new FollowersPage3Loader(this))).start();
    }

    private void loadLikes() {
        if (!refreshing) {
            this.loadingDialog.show();
        }
        (new Thread(new FollowersPage2Loader(this))).start();
    }

    private void loadShop() {
        if (!refreshing) {
            this.loadingDialog.show();
        }
        (new Thread(new FollowersFirstPageLoader(this))).start();
    }

    // Pairs the items into rows of two; an odd last item gets an empty second slot.
    private ArrayList buildRows(ArrayList items) {
        ArrayList pairList = new ArrayList();
        // A null or empty input gives an empty row list.
        if (items != null && items.size() > 0) {
            if (items.size() % 2 == 0) {
                for (int i = 0; i < items.size() / 2; ++i) {
                    // Every entry must be a DynamicMedia, or the cast throws.
                    DynamicMedia listEntry1 = (DynamicMedia) items.get(2 * i);
                    DynamicMedia listEntry2 = (DynamicMedia) items.get(2 * i + 1);
                    PairHolder pair = new PairHolder(this);
                    pair.first = listEntry1;
                    pair.second = listEntry2;
                    pairList.add(pair);
                }
            } else {
                // With 5 items, rowCount is 3 and the rows are (0,1), (2,3) and (4,null). Only the
                // last row skips the second lookup.
                int rowCount = items.size() / 2 + 1;
                for (int i = 0; i < rowCount; ++i) {
                    DynamicMedia listEntry1 = (DynamicMedia) items.get(2 * i);
                    DynamicMedia listEntry2 = null;
                    if (i != rowCount - 1) {
                        listEntry2 = (DynamicMedia) items.get(2 * i + 1);
                    }
                    PairHolder pair = new PairHolder(this);
                    pair.first = listEntry1;
                    pair.second = listEntry2;
                    pairList.add(pair);
                }
            }
        }
        return pairList;
    }

    @Override
    public void onClick(View v) {
        AnimationSet animationSet = new AnimationSet(true);
        float tabWidth = this.screenWidth / 4.0F;
        switch (v.getId()) {
            case R.id.leave_msg_layout:
                // Sends an ActionItem of type 240 that names the profile owner's userId as toUID.
                // ReplyRequestTask carries it out.
                ActionItem msgItem = new ActionItem();
                msgItem.type = 240;
                msgItem.actionParam = "&toUID=" + this.shopInfo.userId;
                (new ReplyRequestTask(this.activity, msgItem, 0, null, null, null)).execute();
                break;
            case R.id.like_layout:
                this.tabIndex = 1;
                // The indicator slides from its last offset back to slot 0. It takes 100ms, and
                // fill-after leaves it there.
                animationSet.addAnimation(new TranslateAnimation(this.translateX, 0.0F, 0.0F, 0.0F));
                animationSet.setFillBefore(false);
                animationSet.setFillAfter(true);
                animationSet.setDuration(100L);
                this.hintView.startAnimation(animationSet);
                this.translateX = 0.0F;
                // Visibility is first chosen from whether likes are cached.
                if (this.likeItems.size() != 0) {
                    this.listView.setVisibility(View.VISIBLE);
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                }

                // When no likes adapter or items exist yet, it loads them and hides the empty
                // layout just shown, so the empty view does not appear during the load. Otherwise
                // it reuses the stored adapter.
                if (this.likeAdapter == null && this.likeItems.size() == 0) {
                    this.loadLikes();
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.listView.setAdapter(this.likeAdapter);
                    if (this.likePage == this.likePageCount) {
                        this.listView.isLastPage = true;
                    } else {
                        this.listView.isLastPage = false;
                    }
                }

                // Syncs the like paging from the stored page data. The isLastPage check above ran
                // on the values from before this sync.
                if (this.likePageData != null && this.likePageData.page != null) {
                    this.likePage = this.likePageData.page.pageIndex;
                    this.likePageCount = this.likePageData.page.pageCount;
                }
                break;
            case R.id.shop_layout:
                this.tabIndex = 2;
                // For example, on a 1080-pixel screen, moving from likes to shop slides the
                // indicator from 0 to 270.
                animationSet.addAnimation(new TranslateAnimation(this.translateX, tabWidth, 0.0F, 0.0F));
                animationSet.setFillBefore(false);
                animationSet.setFillAfter(true);
                animationSet.setDuration(100L);
                this.hintView.startAnimation(animationSet);
                this.translateX = tabWidth;

                // Unlike the other tabs, shop syncs its paging first. It never starts a load, and
                // it shows the empty layout if neither bind nor a later load has filled shopItems.
                if (this.shopPageData != null && this.shopPageData.page != null) {
                    this.shopPage = this.shopPageData.page.pageIndex;
                    this.shopPageCount = this.shopPageData.page.pageCount;
                }

                if (this.shopItems.size() > 0) {
                    this.listView.setAdapter(this.shopAdapter);
                    if (this.shopPage == this.shopPageCount) {
                        this.listView.isLastPage = true;
                    } else {
                        this.listView.isLastPage = false;
                    }
                    this.listView.setVisibility(View.VISIBLE);
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                }
                break;
            case R.id.share_product_layout:
                this.tabIndex = 3;
                // The shares slot is two tab widths, which is 540 on a 1080-pixel screen.
                animationSet.addAnimation(new TranslateAnimation(this.translateX, 2.0F * tabWidth, 0.0F, 0.0F));
                animationSet.setFillBefore(false);
                animationSet.setFillAfter(true);
                animationSet.setDuration(100L);
                this.hintView.startAnimation(animationSet);
                this.translateX = 2.0F * tabWidth;
                if (this.shareItems.size() != 0) {
                    this.emptyLayout.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                } else {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                }

                // Loads the first shares page only when nothing is cached. The empty layout is
                // hidden while that load runs.
                if (this.shareAdapter == null && this.shareItems.size() == 0) {
                    this.loadShares();
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.listView.setAdapter(this.shareAdapter);
                    if (this.sharePage == this.sharePageCount) {
                        this.listView.isLastPage = true;
                    } else {
                        this.listView.isLastPage = false;
                    }
                }

                // Copies the share paging from the last stored response. The isLastPage check
                // above uses the values from before this update.
                if (this.sharePageData != null && this.sharePageData.page != null) {
                    this.sharePage = this.sharePageData.page.pageIndex;
                    this.sharePageCount = this.sharePageData.page.pageCount;
                }

                break;
            case R.id.comment_layout:
                this.tabIndex = 4;
                // The comments slot is three tab widths, which is 810 on a 1080-pixel screen.
                animationSet.addAnimation(new TranslateAnimation(this.translateX, 3.0F * tabWidth, 0.0F, 0.0F));
                animationSet.setFillBefore(false);
                animationSet.setFillAfter(true);
                animationSet.setDuration(100L);
                this.hintView.startAnimation(animationSet);
                this.translateX = 3.0F * tabWidth;
                if (this.commentItems.size() != 0) {
                    this.listView.setVisibility(View.VISIBLE);
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.listView.setVisibility(View.GONE);
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }

                // Loads the first comments page only when no adapter or items exist yet. Otherwise
                // it reattaches the stored adapter.
                if (this.commentAdapter == null && this.commentItems.size() == 0) {
                    this.loadComments();
                    this.emptyLayout.setVisibility(View.GONE);
                } else {
                    this.listView.setAdapter(this.commentAdapter);
                    if (this.commentPage == this.commentPageCount) {
                        this.listView.isLastPage = true;
                    } else {
                        this.listView.isLastPage = false;
                    }
                }

                // Updates the comment paging from the stored response.
                if (this.commentPageData != null && this.commentPageData.page != null) {
                    this.commentPage = this.commentPageData.page.pageIndex;
                    this.commentPageCount = this.commentPageData.page.pageCount;
                }
                break;
            case R.id.follow_layout:
                // The direction is chosen from shopInfo.following, not the view's following field.
                // Unfollowing rotates the icon from -45 back to 0 degrees, and following rotates
                // it from 0 to 45. The request itself runs on a new background thread.
                if (this.shopInfo.following) {
                    RotateAnimation followAnimation1 = new RotateAnimation(-45.0F, 0.0F, 1, 0.5F, 1, 0.5F);
                    followAnimation1.setDuration(200);
                    followAnimation1.setFillAfter(true);
                    this.followIcon.startAnimation(followAnimation1);
                    (new Thread(new UnfollowRequestTask2(this))).start();
                } else {
                    RotateAnimation followAnimation = new RotateAnimation(0.0F, 45.0F, 1, 0.5F, 1, 0.5F);
                    followAnimation.setDuration(200);
                    followAnimation.setFillAfter(true);
                    this.followIcon.startAnimation(followAnimation);
                    (new Thread(new FollowRequestTask2(this))).start();
                }
        }

    }

    /**
     * Ends both the refresh and the load-more states on the list, then sets the label to the
     * current time. The time is formatted with the pattern's default locale and time zone.
     */
    public static void finishRefresh(WeShopPersonalCenterView view) {
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
        view.dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
        view.date = new Date(System.currentTimeMillis());
        view.refreshTime = view.dateFormat.format(view.date);
        view.listView.setRefreshTime(view.refreshTime);
    }
}
