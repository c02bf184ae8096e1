/*
 * Builds the user info screen from a loaded profile and keeps the state that the separate
 * listener, runnable and task classes read and change through its static accessors. The
 * constructor only inflates the layout. bind must run first: it finds the child views, fills in
 * the name, avatar and shop card, shows each optional group that the profile carries, and then
 * starts the order count load on a new thread. refresh and showMessage post their UI work through
 * the view's Handler, so background threads can call them. moveBy shifts the header while the user
 * pulls the page down.
 */
package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.MyScrollViewTo;
import com.valrador.client2783702.component.RoundImageView;

import unnamed.AppUtils;
import unnamed.AvatarLoadRunnable;
import unnamed.AvatarLoadTask;
import unnamed.CategoryClickListener;
import unnamed.CommentItem2;
import unnamed.DialogDismissListener2;
import unnamed.FirstEntryClickListener;
import unnamed.FirstFilterClickListener;
import unnamed.FirstListItemClickListener;
import unnamed.FooterClickListener;
import unnamed.HeaderTouchListener;
import unnamed.HpUidClickListener;
import unnamed.OptionListClickListener;
import unnamed.OrderNumberRunnable;
import unnamed.PrimaryActionClickListener;
import unnamed.ReportClickListener;
import unnamed.SecondEntryClickListener;
import unnamed.SecondListItemClickListener;
import unnamed.SecondaryActionClickListener;
import unnamed.SpecialEntryClickListener;
import unnamed.StatusFilterClickListener;
import unnamed.TertiaryActionClickListener;
import unnamed.ThirdEntryClickListener;
import unnamed.ThirdListItemClickListener;
import unnamed.TypeFilterClickListener;
import unnamed.UserInfoFilter4Listener;
import unnamed.UserInfoFilter6Listener;
import unnamed.UserInfoFilter8Listener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;

/**
 * The user info page (action type 230, opened loaded by UserInfoLoadTask): the user's avatar and
 * name, the shop card, the order counts of the five order filters, the options, messages, report
 * and home page entries, and the entry, list, primary, secondary and footer groups the backend
 * sends. Pulling the page down past the header and releasing reloads the counts; the request type
 * says what a screen it started, on its return, makes it do (232 reload the counts, 200009 the
 * user info).
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with the looper of the thread that builds the view, so the view must be constructed
	 * on a looper thread, normally the main thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Replaced by setProfile; getUserInfo reads the current value.
	 */
	private CommentItem2 profile;
	private String hideAccount;
	/**
	 * Stays 0 until setRequestType is called.
	 */
	private int requestType;
	private MyScrollViewTo scrollView;
	/**
	 * Its topMargin is shifted by moveBy as the page is pulled.
	 */
	private View headerView;
	private View refreshHint;
	private RoundImageView avatarView;
	private View shopLayout;
	/**
	 * Five count fields start as null and stay null until bind runs; other classes fill them
	 * through the getters.
	 */
	private TextView firstCountView;
	private TextView secondCountView;
	private TextView thirdCountView;
	private TextView fourthCountView;
	private TextView fifthCountView;

	/**
	 * Inflates the layout into this view so that bind can find the children, but every view field
	 * stays null until bind runs.
	 */
	public WeShopUserInfoView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_userinfo, this);
	}

	/**
	 * userInfo and its profile must be non-null, because profile fields are read below without
	 * checks.
	 */
	public final void bind(BaseActivity activity, UserInfoResult userInfo, String params) {
		this.activity = activity;
		this.profile = userInfo.profile;
		this.hideAccount = userInfo.hideAccount;
		scrollView = (MyScrollViewTo) findViewById(R.id.userinfo_scroll);
		headerView = findViewById(R.id.userinfo_header);
		refreshHint = findViewById(R.id.userinfo_refresh_hint);
		avatarView = (RoundImageView) findViewById(R.id.userinfo_avatar);
		shopLayout = findViewById(R.id.userinfo_shop);
		firstCountView = (TextView) findViewById(R.id.userinfo_count1);
		secondCountView = (TextView) findViewById(R.id.userinfo_count2);
		thirdCountView = (TextView) findViewById(R.id.userinfo_count3);
		fourthCountView = (TextView) findViewById(R.id.userinfo_count4);
		fifthCountView = (TextView) findViewById(R.id.userinfo_count5);
		// The touch listener on the scroll view drives the pull-to-refresh through moveBy and
		// refresh.
		scrollView.setOnTouchListener(new HeaderTouchListener(this));
		activity.addResultListener(new UserInfoResultListener(this));

		CommentItem2 info = profile;
		if (info.user != null) {
			((TextView) findViewById(R.id.userinfo_name)).setText(info.user.name);
			// The avatar image and the home entry share this listener type and the same profile
			// object.
			avatarView.setOnClickListener(new HpUidClickListener(this, info));
			// Posting defers the avatar load until bind has returned on the handler's thread.
			handler.post(new AvatarLoadRunnable(this, info, avatarView));
		}
		// The shop card is made visible only when the profile includes a shop.
		if (info.shop != null) {
			shopLayout.setVisibility(View.VISIBLE);
			showShopCard(info.shop, info.shop.name);
		}
		findViewById(R.id.userinfo_option).setOnClickListener(new OptionListClickListener(this));
		findViewById(R.id.userinfo_orders).setOnClickListener(new CategoryClickListener(this, 232));
		findViewById(R.id.userinfo_filter3).setOnClickListener(new TypeFilterClickListener(this));
		findViewById(R.id.userinfo_filter4).setOnClickListener(new UserInfoFilter4Listener(this));
		findViewById(R.id.userinfo_filter5).setOnClickListener(new StatusFilterClickListener(this));
		findViewById(R.id.userinfo_filter6).setOnClickListener(new UserInfoFilter6Listener(this));
		findViewById(R.id.userinfo_filter8).setOnClickListener(new UserInfoFilter8Listener(this));
		findViewById(R.id.userinfo_messages).setOnClickListener(new FirstFilterClickListener(this));
		findViewById(R.id.userinfo_report).setOnClickListener(new ReportClickListener(this));
		findViewById(R.id.userinfo_home).setOnClickListener(new HpUidClickListener(this, info));

		if (info.entryGroup != null) {
			if (info.entryGroup.action != null) {
				// The group title row appears only when the group has an action; its entries below
				// are shown either way.
				show(R.id.userinfo_entry_group, info.entryGroup.title, new SpecialEntryClickListener(this, info));
			}
			View.OnClickListener[] entries = { new FirstEntryClickListener(this, info), new SecondEntryClickListener(this, info),
					new ThirdEntryClickListener(this, info) };
			int[] ids = { R.id.userinfo_entry1, R.id.userinfo_entry2, R.id.userinfo_entry3 };
			// Both bounds apply: with five entries only the first three rows are filled, and with
			// two the third row is left as it is. The entries list must be non-null.
			for (int i = 0; i < ids.length && i < info.entryGroup.entries.size(); i++) {
				show(ids[i], info.entryGroup.entries.get(i).title, entries[i]);
			}
		}
		if (info.listGroup != null) {
			View.OnClickListener[] items = { new FirstListItemClickListener(this, info), new SecondListItemClickListener(this, info),
					new ThirdListItemClickListener(this, info) };
			int[] ids = { R.id.userinfo_list1, R.id.userinfo_list2, R.id.userinfo_list3 };
			for (int i = 0; i < ids.length && i < info.listGroup.items.size(); i++) {
				show(ids[i], info.listGroup.items.get(i).title, items[i]);
			}
		}
		// The name only becomes clickable when a primary group is present.
		if (info.primaryGroup != null) {
			show(R.id.userinfo_primary, info.primaryGroup.title, new PrimaryActionClickListener(this, info));
			findViewById(R.id.userinfo_name).setOnClickListener(new TertiaryActionClickListener(this, info));
		}
		if (info.secondaryGroup != null) {
			show(R.id.userinfo_secondary, info.secondaryGroup.title, new SecondaryActionClickListener(this, info));
		}
		if (info.footerGroup != null) {
			show(R.id.userinfo_footer, info.footerGroup.title, new FooterClickListener(this, info));
		}
		// The loading indicator is hidden once the static content is set, before the counts
		// arrive.
		activity.hideLoading();
		// Counts load off the UI thread, so the screen is usable while they load.
		new Thread(new OrderNumberRunnable(this)).start();
	}

	/**
	 * The id must name a TextView, or the cast fails. The row becomes visible and clickable with
	 * the given title.
	 */
	private void show(int id, String title, View.OnClickListener listener) {
		TextView view = (TextView) findViewById(id);
		view.setText(title);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(listener);
	}

	/** Shows the user's shop on the shop card. */
	public final void showShopCard(CommentItem2.Shop shop, String name) {
		((TextView) findViewById(R.id.userinfo_shop_name)).setText(name);
		// One pixel size is used for both the requested and the displayed width and height.
		int size = AppUtils.dipToPx(activity, 40.0F);
		activity.imageLoader.displayImage(activity, unnamed.ImageUtils.loadImage(activity, shop.imageUrl, size, size),
				(ImageView) findViewById(R.id.userinfo_shop_image), activity.defaultImage, size, size, null, 0);
	}

	/** Reloads the order counts and the avatar; the counts' arrival hides the refresh hint. */
	public static void refresh(WeShopUserInfoView view) {
		// The hint shows until the counts arrive or showMessage hides it on failure.
		view.refreshHint.setVisibility(View.VISIBLE);
		// The avatar reload goes through the handler, while the counts load on a separate thread
		// as in bind.
		view.handler.post(new AvatarLoadTask(view));
		new Thread(new OrderNumberRunnable(view)).start();
	}

	/** Moves the pulled-down header by delta pixels (negative: back up). */
	public static void moveBy(WeShopUserInfoView view, int delta) {
		// Assumes the header sits in a LinearLayout; any other parent's params would fail this
		// cast.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
		// The margin accumulates with no bound here. For example, -100 with delta 30 becomes -70,
		// and delta -30 brings it back to -100.
		params.topMargin += delta;
		// Setting the params again makes the changed margin take effect in layout.
		view.headerView.setLayoutParams(params);
	}

	/** Shows a failed request's message (from any thread). */
	public static void showMessage(final WeShopUserInfoView view, final Activity activity, final String message) {
		// Posting lets a loading thread call this method while the view changes and the dialog
		// still happen on the handler's thread.
		view.handler.post(new Runnable() {
			public void run() {
				// The hint is hidden before the dialog so a failed refresh does not leave it
				// showing.
				view.refreshHint.setVisibility(View.GONE);
				new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
						.setNegativeButton(R.string.close, new DialogDismissListener2(view)).show();
			}
		});
	}

	/**
	 * The static accessors below give the listener and task classes reach into this view's private
	 * state.
	 */
	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static CommentItem2 getProfile(WeShopUserInfoView view) {
		return view.profile;
	}

	/**
	 * Listeners wired in bind keep the profile object they were given; only code that reads
	 * through getProfile or getUserInfo sees the new value.
	 */
	public static void setProfile(WeShopUserInfoView view, CommentItem2 profile) {
		view.profile = profile;
	}

	/**
	 * Throws if the profile is null, and returns null when the profile has no user, the case bind
	 * checks for.
	 */
	public static CommentItem2.User getUserInfo(WeShopUserInfoView view) {
		return view.profile.user;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/**
	 * Read when a screen this view started returns, to pick which reload to run.
	 */
	public static int getRequestType(WeShopUserInfoView view) {
		return view.requestType;
	}

	public static void setRequestType(WeShopUserInfoView view, int type) {
		view.requestType = type;
	}

	/**
	 * This is the scroll view whose touches drive the pull gesture.
	 */
	public static MyScrollViewTo getPullTracker(WeShopUserInfoView view) {
		return view.scrollView;
	}

	public static View getHeaderView(WeShopUserInfoView view) {
		return view.headerView;
	}

	public static View getRefreshHint(WeShopUserInfoView view) {
		return view.refreshHint;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static View getShopLayout(WeShopUserInfoView view) {
		return view.shopLayout;
	}

	/**
	 * These getters return null if called before bind.
	 */
	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.firstCountView;
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.secondCountView;
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.thirdCountView;
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.fourthCountView;
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.fifthCountView;
	}
}
