/*
 * Builds the row views of a CListView from a list of GridEntry items and picks the layout from the
 * list style and the entry's detail type. createItemView reuses a recycled view when its tag holds
 * the holder class it needs. Otherwise it inflates a new layout and stores a new holder in the
 * tag. Shop, forum and info details are bound only for styles 0 and 5. Every other entry goes
 * either to the follow row (style 101) or to the generic row with an action button. The follow
 * success tasks write the new state back into the item's first action, so the next bind shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListView;

import java.util.ArrayList;

public final class ContentListAdapter extends BaseListAdapter {

	/**
	 * Kept package-visible so listeners and tasks built with this adapter can reach it;
	 * UnfollowSuccessTask takes its toast context from here.
	 */
	final CListView listView;
	/**
	 * The same list handed to the base class; getCount, getItem and createItemView all read it,
	 * and every element must be a GridEntry or null.
	 */
	ArrayList items;
	/**
	 * Source of string resources, the shared imageLoader and the default placeholder images used
	 * while binding.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	ContentListAdapter(CListView listView,BaseActivity activity,
			AdapterCallback callback, ArrayList data) {
		super(activity, callback, data);
		this.listView = listView;
		items = data;
		this.activity = activity;
		// The inflater is fetched once here and reused for every row that needs a new layout.
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items are inserted or removed
		// ahead of a row.
		return position;
	}

	@Override
	public final View createItemView(int position, View view, ViewGroup parent) {
		// Stays false unless a detail branch bound the view. Null detail, type 0, types 2 and 10,
		// unknown types and styles other than 0 and 5 all reach the generic path below.
		boolean handled = false;
		// A null entry skips all binding and listeners, and the incoming view (possibly null) is
		// returned unchanged.
		GridEntry item = (GridEntry) items.get(position);
		if (item != null) {
			if (CListView.getListStyle(listView) == 5 || CListView.getListStyle(listView) == 0) {
				if (item.detail != null && item.detail.type != 0) {
					// Type 10 skips the switch when the showMap resource is "0". Otherwise case 10
					// is reached but binds nothing, so both routes end in the generic path.
					if (!(item.detail.type == 10 && activity.getString(com.shemi.xiaoqingren.zch.R.string.showMap).equals("0"))) {
					switch (item.detail.type) {
					case 1:
						ViewHolderShop holderShop;
						// A recycled view is reused only if its tag is a shop holder, because rows
						// of other kinds carry different child views.
						if (view == null || view.getTag() == null  || !(view.getTag() instanceof ViewHolderShop)) {
							holderShop = new ViewHolderShop(this, (byte) 0);
							// Style 5 inflates the _b shop layout and style 0 the _s one; nothing
							// else reaches this branch.
							if (CListView.getListStyle(listView) == 5) {
								view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.listitem_shop_b, null);
							} else {
								view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.listitem_shop_s, null);
							}

							holderShop.icon = (ImageView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.listicon);
							holderShop.title = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.title);
							holderShop.originalPrice = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.OriginalPrice);
							holderShop.promotionPrice = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.PromotionPrice);
							holderShop.dealNumber = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.DealNumber);
							holderShop.source = (ImageView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.Source);
							holderShop.status = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.Status);
							view.setTag(holderShop);
						} else {
							holderShop = (ViewHolderShop) view.getTag();
						}

						// imageUrl must be non-null here; an empty string hides the icon instead
						// of loading.
						if (!item.detail.shop.imageUrl.equals("")) {
							holderShop.icon.setVisibility(View.VISIBLE);
							int i = 0;
							// The requested decode size and the display size are the same square:
							// 95 dp for style 5, 50 dp for style 0.
							if (CListView.getListStyle(listView) == 5)
								i = AppUtils.dipToPx(activity, 95.0F);
							else
								i = AppUtils.dipToPx(activity, 50.0F);

							activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, item.detail.shop.imageUrl, i, i), holderShop.icon, activity.shopDefaultImage, i, i, null, 0);
						} else {
							holderShop.icon.setVisibility(View.GONE);
						}

						if (!item.detail.shop.title.equals("")) {
							holderShop.title.setVisibility(View.VISIBLE);
							holderShop.title.setText(Html.fromHtml(item.detail.shop.title));
						}else
						{
							holderShop.title.setVisibility(View.GONE);
						}

						// Only the exact string "0" hides the promotion price; an empty string
						// still shows the view.
						if (!item.detail.shop.promotionPrice.equals("0")) {
							holderShop.promotionPrice.setVisibility(View.VISIBLE);

							// The HL resource selects the format. "0" puts the yuan string before
							// the raw price. "2" adds thousands separators and a trailing suffix
							// character. Any other value adds separators and the yuan prefix.
							if (activity.getString(com.shemi.xiaoqingren.zch.R.string.HL).equals("0")) {
								holderShop.promotionPrice.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.yuan) + item.detail.shop.promotionPrice);
							} else if(activity.getString(com.shemi.xiaoqingren.zch.R.string.HL).equals("2"))
							{
								String price= AppUtils.addThousandsSeparators(item.detail.shop.promotionPrice);
								holderShop.promotionPrice.setText(price +"円");
							}
							else {
								String price= AppUtils.addThousandsSeparators(item.detail.shop.promotionPrice);
								holderShop.promotionPrice.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.yuan) + price);
							}
						} else {
							holderShop.promotionPrice.setVisibility(View.GONE);
						}
						// Hidden for "0" or an empty string. The strike-through flag is ORed in
						// and never cleared, which is harmless because this view shows nothing but
						// an original price.
						if (!item.detail.shop.originalPrice.equals("0") && !item.detail.shop.originalPrice.equals("")) {

							holderShop.originalPrice.setVisibility(View.VISIBLE);
							holderShop.originalPrice.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.yuan) + item.detail.shop.originalPrice);
							holderShop.originalPrice.getPaint().setFlags(holderShop.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						} else {
							holderShop.originalPrice.setVisibility(View.GONE);
						}

						if (item.detail.shop.dealNumber > 0) {
							holderShop.dealNumber.setVisibility(View.VISIBLE);
							holderShop.dealNumber.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.recentlytraded) + item.detail.shop.dealNumber + activity.getString(com.shemi.xiaoqingren.zch.R.string.orders));
						} else {
							holderShop.dealNumber.setVisibility(View.GONE);
						}
						// Reset on each bind so a recycled holder never keeps the previous row's
						// colour. Status 0 leaves it 0, a fully transparent ARGB value.
						holderShop.statusColor = 0;
						if(item.detail.shop.status != 0)
						{
							int i =item.detail.shop.status;
							// Statuses 1 to 4 each get a fixed opaque ARGB colour; any other
							// non-zero status shares the colour of status 3.
							switch (i) {
								case 1:
									holderShop.statusColor = 0xff8d8d8d;
									break;
								case 2:
									holderShop.statusColor = 0xff50892b;
									break;
								case 3:
									holderShop.statusColor = 0xffff4204;
									break;
								case 4:
									holderShop.statusColor = 0xff14a3a9;
									break;
								default:
									holderShop.statusColor = 0xffff4204;
									break;
							}
						}

						// The colour reaches the view only when there is status text to show.
						if (!item.detail.shop.statusText.equals("")) {
							holderShop.status.setVisibility(View.VISIBLE);
							holderShop.status.setBackgroundColor(holderShop.statusColor);
							holderShop.status.setText(item.detail.shop.statusText);
						} else {
							holderShop.status.setVisibility(View.GONE);
						}

						if (!item.detail.shop.source.equals("")) {
							holderShop.source.setVisibility(View.VISIBLE);
							// source is first looked up as a drawable resource name. A result of 0
							// means no such resource, so the string is loaded as an image instead,
							// with "png" and 1 passed to the loader.
							int mapid=AppUtils.getDrawableId(activity,item.detail.shop.source);
							if(mapid == 0) {
								// The size comes from the view's current width and height, which
								// are 0 if the view has not been laid out yet.
								activity.imageLoader.displayImage(activity, item.detail.shop.source, holderShop.source, activity.shopDefaultImage, holderShop.source.getWidth(),holderShop.source.getHeight(), "png", 1);
							}
							else
								holderShop.source.setImageDrawable(listView.getResources().getDrawable(mapid));
						} else {
							holderShop.source.setVisibility(View.GONE);
						}
						// Marks the row as bound so the generic fallback below is skipped.
						handled = true;
						break;
					case 3:
						ViewHolderForum holderForum;
						// Forum rows use a single layout for both styles, and a non-forum holder
						// forces a new inflate.
						if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolderForum)) {

							holderForum = new ViewHolderForum(this, (byte) 0);
							view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.listitem_forum, null);
							holderForum.title = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.title);
							holderForum.creator = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.Creator);
							holderForum.createTime = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.CreateTime);
							holderForum.pageView = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.PageView);
							holderForum.replyNumber = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.ReplyNumber);
							view.setTag(holderForum);

						} else {
							holderForum = (ViewHolderForum) view.getTag();
						}

						if (!item.detail.forum.creator.equals("")) {
							holderForum.creator.setVisibility(View.VISIBLE);
							holderForum.creator.setText(Html.fromHtml(item.detail.forum.creator));
						} else {
							holderForum.creator.setVisibility(View.GONE);
						}

						if (!item.detail.forum.createTime.equals("")) {
							holderForum.createTime.setVisibility(View.VISIBLE);
							holderForum.createTime.setText(item.detail.forum.createTime);
						} else {
							holderForum.createTime.setVisibility(View.GONE);
						}

						if (!item.detail.forum.title.equals("")) {
							holderForum.title.setVisibility(View.VISIBLE);
							holderForum.title.setText(Html.fromHtml(item.detail.forum.title));
						} else {
							holderForum.title.setVisibility(View.GONE);
						}

						// Page views and reply count are always visible; each number is appended
						// to its label string even when it is zero.
						holderForum.pageView.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.chack) + item.detail.forum.pageView);
						holderForum.replyNumber.setText(activity.getString(com.shemi.xiaoqingren.zch.R.string.comment) + item.detail.forum.replyNumber);
						handled = true;
						break;
					case 4:
						// Info rows bind title, summary and time. Each is hidden when its string
						// is empty and must not be null.
						ViewHolderInfo holderInfo;
						if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolderInfo)) {
							holderInfo = new ViewHolderInfo(this, (byte) 0);
							view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.listitem_info, null);
							holderInfo.title = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.title);
							holderInfo.summary = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.summary);
							holderInfo.createTime = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.CreateTime);
							view.setTag(holderInfo);
						} else {
							holderInfo = (ViewHolderInfo) view.getTag();
						}

						if (!item.detail.info.createTime.equals("")) {
							holderInfo.createTime.setVisibility(View.VISIBLE);
							holderInfo.createTime.setText(item.detail.info.createTime);
						} else {
							holderInfo.createTime.setVisibility(View.GONE);
						}

						if (!item.detail.info.title.equals("")) {
							holderInfo.title.setVisibility(View.VISIBLE);
							holderInfo.title.setText(Html.fromHtml(item.detail.info.title));
						} else {
							holderInfo.title.setVisibility(View.GONE);
						}

						if (!item.detail.info.summary.equals("")) {
							holderInfo.summary.setVisibility(View.VISIBLE);
							holderInfo.summary.setText(Html.fromHtml(item.detail.info.summary));
						} else {
							holderInfo.summary.setVisibility(View.GONE);
						}
						handled = true;
						break;
					// Types 10 and 2 bind nothing and leave handled false, so the generic row
					// handles them.
					case 10:

						break;

					case 2:
						break;

					}
					}
				}
			}

			if (!handled) {
				ImageUtils.log("普通列表 view new");
				// Style 101 takes this branch whatever the entry's detail type, since the detail
				// switch only runs for styles 0 and 5.
				if (CListView.getListStyle(listView) == 101) {//favorite
					ViewHolderFavorite viewHolderFavorite;
					if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolderFavorite)) {

						view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.favlist_item, null);
						viewHolderFavorite = new ViewHolderFavorite(this, (byte) 0);

						viewHolderFavorite.name = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.name);
						viewHolderFavorite.avatar = (ImageView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.avatar);
						viewHolderFavorite.followIcon = (ImageView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.follow_iv);
						viewHolderFavorite.followText = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.follow_tv);
						viewHolderFavorite.followButton = (LinearLayout) view.findViewById(com.shemi.xiaoqingren.zch.R.id.follow);

						view.setTag(viewHolderFavorite);
					} else {
						viewHolderFavorite = (ViewHolderFavorite) view.getTag();
					}

					// The avatar is cleared when there is no URL so a recycled row doesn't show
					// the previous person's picture; the loaded size is 50 dp square.
					if (!item.imageUrl.equals("")) {
						activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, item.imageUrl, AppUtils.dipToPx(activity, 50.0F), AppUtils.dipToPx(activity, 50.0F)),
								viewHolderFavorite.avatar, activity.defaultImage, AppUtils.dipToPx(activity, 50.0F), AppUtils.dipToPx(activity, 50.0F), null, 0);
					} else {
						viewHolderFavorite.avatar.setImageDrawable(null);
					}
					if (!item.title.equals("")) {
						viewHolderFavorite.name.setText(item.title);
					} else {
						viewHolderFavorite.name.setText("");
					}

                    // The first action's type picks one of two button looks: 263 and 264. With no
                    // actions or another type nothing is set, and a recycled view keeps the
                    // previous row's look. FollowSuccessTask sets 264 and UnfollowSuccessTask sets
                    // 263, along with the matching look.
                    if(item.actions.size()>0&&  ((ActionItem) item.actions.get(0)).type== 263){
                        viewHolderFavorite.followIcon.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.icon_add_follow);
                        viewHolderFavorite.followText.setText(activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.following) + "TA");
                        viewHolderFavorite.followText.setTextColor(activity.getResources().getColor(android.R.color.white));
                        viewHolderFavorite.followButton.setBackgroundDrawable(activity.getResources().getDrawable(com.shemi.xiaoqingren.zch.R.drawable.bg_button_shopbule));
                    }else if(item.actions.size()>0&&  ((ActionItem) item.actions.get(0)).type== 264){
                        viewHolderFavorite.followIcon.setImageResource(com.shemi.xiaoqingren.zch.R.drawable.icon_unfollow);
                        viewHolderFavorite.followText.setText(activity.getResources().getString(com.shemi.xiaoqingren.zch.R.string.followed));
                        viewHolderFavorite.followText.setTextColor(activity.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listsummarycolor));
                        viewHolderFavorite.followButton.setBackgroundDrawable(activity.getResources().getDrawable(com.shemi.xiaoqingren.zch.R.drawable.bg_button_shopbasecolor));
                    }
					// A fresh listener on each bind carries this item and holder, so a later
					// success task updates the row now showing this item.
					viewHolderFavorite.followButton.setOnClickListener(new FollowClickListener(this, item,viewHolderFavorite));
				} else {
					ViewHolderItem holderItem;
					// 94 x 70 dp is used only for the style 5 image load below.
					int width = AppUtils.dipToPx(activity, 94.0F);
					int height = AppUtils.dipToPx(activity, 70.0F);
					if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolderItem)) {
						view = inflater.inflate(com.shemi.xiaoqingren.zch.R.layout.listitem, null);
						holderItem = new ViewHolderItem(this, (byte) 0);

						holderItem.title = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.title);
						holderItem.icon = (ImageView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.listicon);
						holderItem.addDate = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.adddate);
						holderItem.actionButton = (Button) view.findViewById(com.shemi.xiaoqingren.zch.R.id.actionbtn);
						// The layout's original button label is stored in the tag once, so a
						// multi-action bind can restore it after a single-action bind replaced it
						// with an action name.
						holderItem.actionButton.setTag(holderItem.actionButton.getText());
						holderItem.summary = (TextView) view.findViewById(com.shemi.xiaoqingren.zch.R.id.summary);
						// These size and line settings are applied only when the layout is
						// inflated. addDate is hidden here, but the binding below sets it visible
						// again whenever the entry has a date.
						if (CListView.getListStyle(listView) == 0) {

							holderItem.icon.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
							holderItem.icon.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
						} else {
							holderItem.title.setTextSize(18.0F);
							holderItem.title.setMaxLines(1);
							holderItem.title.setEllipsize(TextUtils.TruncateAt.END);
							holderItem.summary.setTextSize(15.0F);
							holderItem.summary.setMaxLines(2);
							holderItem.summary.setEllipsize(TextUtils.TruncateAt.END);
							holderItem.addDate.setVisibility(View.GONE);
						}

						view.setTag(holderItem);
					} else {
						holderItem = (ViewHolderItem) view.getTag();
					}

					// Style 5 loads imageUrl scaled to 94 x 70 dp. Other styles load iconUrl with
					// 0 x 0, which leaves sizing to the loader.
					if (CListView.getListStyle(listView) == 5) {

						if (!item.imageUrl.equals("")) {
							holderItem.icon.setVisibility(View.VISIBLE);

							activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, item.imageUrl, width, height), holderItem.icon, activity.listDefaultImage, width, height,null, 0);
						} else {
							holderItem.icon.setVisibility(View.GONE);
						}
					} else if (!item.iconUrl.equals("")) {
						holderItem.icon.setVisibility(View.VISIBLE);
						activity.imageLoader.displayImage(activity, item.iconUrl, holderItem.icon, activity.listDefaultImage, 0, 0,null, 0);
					} else {
						holderItem.icon.setVisibility(View.GONE);

					}

					// In style 5 the title gets one line when a summary is shown and two when it
					// is not, so the row height stays about the same.
					if ((item.summary != null) && (!item.summary.equals(""))) {

						holderItem.summary.setText(Html.fromHtml(item.summary));
						holderItem.summary.setVisibility(View.VISIBLE);

						if(CListView.getListStyle(listView) == 5){
							holderItem.title.setMaxLines(1);
						}

					} else {
						holderItem.summary.setVisibility(View.GONE);

						if(CListView.getListStyle(listView) == 5){
							holderItem.title.setMaxLines(2);
						}

					}

					if (!item.title.equals("")) {
						holderItem.title.setVisibility(View.VISIBLE);
						holderItem.title.setText(Html.fromHtml(item.title));
					} else {

						holderItem.title.setVisibility(View.GONE);
					}

					if ((item.addDate != null) && (!item.addDate.equals("")) ) {
						holderItem.addDate.setText(Html.fromHtml(item.addDate));
						holderItem.addDate.setVisibility(View.VISIBLE);
					} else {
						holderItem.addDate.setVisibility(View.GONE);
					}

					// Counts actions not marked hidden. Two or more show the menu button.
					// Exactly one shows a button labelled with that action's name. Zero hides the
					// button.
					int actionCount = 0;
					for (int i = 0; i < item.actions.size(); i++) {
						if (!((ActionItem) item.actions.get(i)).hidden) {
							actionCount++;
						}
					}
					// Restores the stored label, because a recycled button may still show a single
					// action's name.
					if (actionCount >= 2) {
						holderItem.actionButton.setVisibility(View.VISIBLE);
						holderItem.actionButton.setText((CharSequence) holderItem.actionButton.getTag());
						holderItem.actionButton.setOnClickListener(new ActionMenuClickListener(this, item));
					} else if (actionCount == 1) {
						// This finds the first non-hidden action again; the count above guarantees
						// one exists.
						for (int i = 0; i < item.actions.size(); i++) {
							if (!((ActionItem) item.actions.get(i)).hidden) {
								holderItem.actionButton.setVisibility(View.VISIBLE);
								holderItem.actionButton.setText(((ActionItem) item.actions.get(i)).name);
								ActionItem action1 = (ActionItem) item.actions.get(i);

								holderItem.actionButton.setOnClickListener(new ItemRemoveClickListener(this, action1, item));
								break;
							}
						}
					} else {
						// Hidden-only or empty action lists leave no button.
						holderItem.actionButton.setVisibility(View.GONE);
					}
				}
			}
			// The steps from here on apply to every non-null entry, whichever layout was bound.
			view.setClickable(true);

			// The long-click listener is added only when the list action type is 261 and the style
			// is 5. getListAction must return non-null for any non-null entry.
			if ((CListView.getListAction(listView).type == 261) && (CListView.getListStyle(listView) == 5))

				view.setOnLongClickListener(new DeleteLongClickListener(this, item, position));
			view.setOnTouchListener(new ListPressTouchListener(this));
			// The background is reset on each bind, so a colour set on a recycled view doesn't
			// carry over.
			view.setBackgroundColor(view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listcolor1));
			view.setOnClickListener(new EntryClickListener(this, item));
		}

		return view;
	}
}
