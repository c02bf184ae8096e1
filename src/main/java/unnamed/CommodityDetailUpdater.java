/*
 * Fills the commodity detail page from one loaded CommodityDetailData. run() first copies the
 * actions, pictures and goods list into the page view, then sets texts, images, visibilities and
 * button backgrounds, and finally shows the page's content view. The click listeners it attaches
 * each keep this updater and read their action back from the page view, so a click uses whatever
 * the page view holds at that moment. Because run() changes views, it belongs on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable 
{
	/**
	 * Page view whose widgets and stored actions are updated; the click listeners reach it through
	 * this field.
	 */
	final CommodityDetailPageView view;
	/**
	 * Loaded data; when null, run() only shows the content view.
	 */
	final CommodityDetailData data;
	/**
	 * Activity handed to the image loader and, by the click listeners, to ActionHandler.
	 */
	final Activity activity;
	
	public CommodityDetailUpdater(CommodityDetailPageView v, CommodityDetailData d, Activity a)
	{
		this.view = v;
		this.data = d;
		this.activity = a;
	}
	
	public final void run() 
	{
		if(data != null)
		{
			// The actions and lists are stored on the page view before any listener is attached,
			// since the listeners read them from there rather than from data.
			CommodityDetailPageView.setBuyAction(view, data.detail.buyAction);
			CommodityDetailPageView.setInfoAction(view, data.infoSection.action);
			CommodityDetailPageView.setPictures(view, data.detail.pictures);
			CommodityDetailPageView.setExtraAction(view, data.extraSection.action);
			CommodityDetailPageView.setGroupAction(view, data.groupSection.action);
			CommodityDetailPageView.setGoodsList(view, data.goodsList);
			
			if(data.detail != null)
			{
				// Only the first picture is displayed here; an empty first URL leaves the picture
				// view without an image and without the album click.
				if(!CommodityDetailPageView.getPictures(view)[0].equals(""))
				{
					// main picture is shown square at 95% of the screen width
					int width = (CommodityDetailPageView.getActivity(view).screenWidth * 95)/100, height = (CommodityDetailPageView.getActivity(view).screenWidth * 95)/100;
					// For screenWidth 721: 721*95/100 = 684 after integer division, so the view
					// becomes 684 by 684 and the image is requested at that size.
					CommodityDetailPageView.getPictureView(view).getLayoutParams().width = width;
					CommodityDetailPageView.getPictureView(view).getLayoutParams().height = height;
					CommodityDetailPageView.getActivity(view).imageLoader.displayImage(activity, ImageUtils.loadImage(activity, CommodityDetailPageView.getPictures(view)[0], width, height), CommodityDetailPageView.getPictureView(view), CommodityDetailPageView.getActivity(view).defaultImage, width, height, null, 0);
					// Clicking the main picture opens the album with every stored picture.
					CommodityDetailPageView.getPictureView(view).setOnClickListener(new AlbumClickListener(this));
				}
				// An empty title, subtitle or price leaves the view's current text untouched
				// instead of clearing it.
				if(!data.detail.title.equals(""))
				{
					CommodityDetailPageView.getTitleView(view).setText(data.detail.title);
				}
				if(!data.detail.subtitle.equals(""))
				{
					CommodityDetailPageView.getSubtitleView(view).setText(data.detail.subtitle);
				}
				if(!data.detail.price.equals(""))
				{
					CommodityDetailPageView.getPriceView(view).setText(data.detail.price);
				}
				// The original price is shown only when present, and then struck through.
				if(!data.detail.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(view).setText(data.detail.originalPrice);
					// OR-ing in the strike-through bit keeps the paint's other flags as they were.
					CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else 
				{
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
				}
				// Extra info, remark and notice follow one rule: shown with their text when
				// non-empty, removed from layout with GONE otherwise.
				if(!data.detail.extraInfo.equals(""))
				{
					CommodityDetailPageView.getExtraInfoView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExtraInfoView(view).setText(data.detail.extraInfo);
				}
				else
				{
					CommodityDetailPageView.getExtraInfoView(view).setVisibility(View.GONE);
				}
				if(!data.detail.remark.equals(""))
				{
					CommodityDetailPageView.getRemarkView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(view).setText(data.detail.remark);
				}
				else
				{
					CommodityDetailPageView.getRemarkView(view).setVisibility(View.GONE);
				}
				if(!data.detail.notice.equals(""))
				{
					CommodityDetailPageView.getNoticeView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoticeView(view).setText(data.detail.notice);
				}
				else
				{
					CommodityDetailPageView.getNoticeView(view).setVisibility(View.GONE);
				}
				// The buy button is shown only when the detail describes it and a buy action
				// exists; otherwise it is GONE.
				if((data.detail.buyButton != null)&&(CommodityDetailPageView.getBuyAction(view) != null))
				{
					if(data.detail.buyButton.visible)
					{
						CommodityDetailPageView.getBuyButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyButton(view).setClickable(true);
						CommodityDetailPageView.getBuyButtonText(view).setText(data.detail.buyButton.label);
						// A disabled button stays visible and clickable with the disabled
						// background but gets no click listener here.
						if(data.detail.buyButton.disabled)
						{
							CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_button_disable);
						}
						else
						{
							// background chosen by the button style
							switch(data.detail.buyButton.style) 
							{
							// Style 0 takes the disabled background, 1 the buy background, 2 the
							// info background; any other value leaves the current background.
							case 0:
								CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_button_info);
								break;
							}
							// Every enabled button, style 0 included, gets the purchase listener.
							CommodityDetailPageView.getBuyButton(view).setOnClickListener(new PurchaseClickListener(this));
						}
					}
					else
					{
						CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
				}
				// The info section is shown only when it has a title; subtitle, description and
				// click are then each optional.
				if(data.infoSection.title.equals(""))
				{
					CommodityDetailPageView.getInfoLayout(view).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getInfoLayout(view).setVisibility(View.VISIBLE);
					if(!data.infoSection.title.equals(""))
					{
						CommodityDetailPageView.getInfoTitleView(view).setText(data.infoSection.title);
					}
					if(!data.infoSection.subtitle.equals(""))
					{
						CommodityDetailPageView.getInfoSubtitleView(view).setText(data.infoSection.subtitle);
					}
					if(!data.infoSection.description.equals(""))
					{
						CommodityDetailPageView.getInfoDescriptionView(view).setText(data.infoSection.description);
					}
					// Without an info action the layout is still shown but gets no click listener.
					if(CommodityDetailPageView.getInfoAction(view) != null)
					{
						CommodityDetailPageView.getInfoLayout(view).setOnClickListener(new InfoClickListener(this));
					}
				}
				// The extra button follows the same visibility, disabled and style rules as the
				// buy button, using the extra action.
				if((data.extraSection.button != null)&&(CommodityDetailPageView.getExtraAction(view) != null))
				{
					if(data.extraSection.button.visible)
					{
						CommodityDetailPageView.getExtraButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getExtraButton(view).setClickable(true);
						CommodityDetailPageView.getExtraButtonText(view).setText(data.extraSection.button.label);
						if(data.extraSection.button.disabled)
						{
							CommodityDetailPageView.getExtraButton(view).setBackgroundResource(R.drawable.bg_button_disable);
						}
						else
						{
							switch(data.extraSection.button.style) 
							{
							case 0:
								CommodityDetailPageView.getExtraButton(view).setBackgroundResource(R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getExtraButton(view).setBackgroundResource(R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getExtraButton(view).setBackgroundResource(R.drawable.bg_button_info);
								break;
							}
							CommodityDetailPageView.getExtraButton(view).setOnClickListener(new ExtraClickListener(this));
						}
					}
					else
					{
						CommodityDetailPageView.getExtraButton(view).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getExtraButton(view).setVisibility(View.GONE);
				}
				// The group section is likewise shown only when it has a title.
				if(data.groupSection.title.equals(""))
				{
					CommodityDetailPageView.getGroupLayout(view).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getGroupLayout(view).setVisibility(View.VISIBLE);
					if(!data.groupSection.imageUrl.equals(""))
					{
						// The group image is requested square, at the image view's current width
						// both ways.
						int width = CommodityDetailPageView.getGroupImageView(view).getWidth();
						CommodityDetailPageView.getActivity(view).imageLoader.displayImage(activity, ImageUtils.loadImage(activity, data.groupSection.imageUrl, width, width), CommodityDetailPageView.getGroupImageView(view), CommodityDetailPageView.getActivity(view).defaultImage, width, width, null, 0);
					}
					if(!data.groupSection.title.equals(""))
					{
						CommodityDetailPageView.getGroupTitleView(view).setText(data.groupSection.title);
					}
					if(!data.groupSection.icon.equals(""))
					{
						// a bundled drawable is used when one has this name, else the icon is loaded
						int id = AppUtils.getDrawableId(CommodityDetailPageView.getActivity(view), data.groupSection.icon);
						
						if(id == 0)
						{
							CommodityDetailPageView.getActivity(view).imageLoader.displayImage(activity, data.groupSection.icon, CommodityDetailPageView.getGroupIconView(view), CommodityDetailPageView.getActivity(view).defaultImage, CommodityDetailPageView.getGroupIconView(view).getWidth(), CommodityDetailPageView.getGroupIconView(view).getHeight(), "png", 1);
						}
						else
						{
							CommodityDetailPageView.getGroupIconView(view).setImageResource(id);
						}
					}
					if(CommodityDetailPageView.getGroupAction(view) != null)
					{
						CommodityDetailPageView.getGroupClickView(view).setOnClickListener(new GroupClickListener3(this));
					}
				}
				// The goods strip is shown only when the list is non-empty and its first item has
				// an image URL; later items are not checked here.
				if((data.goodsList != null)&&(data.goodsList.size() != 0))
				{
					if(!((GoodsItem)data.goodsList.get(0)).imageUrl.equals(""))
					{
						CommodityDetailPageView.getGoodsLayout(view).setVisibility(View.VISIBLE);
						// The adapter takes the goods list stored on the page view by setGoodsList
						// above.
						GoodsAdapter adapter = new GoodsAdapter(view, CommodityDetailPageView.getActivity(view));
						CommodityDetailPageView.getGoodsListView(view).setAdapter(adapter);
					}
					else
					{
						CommodityDetailPageView.getGoodsLayout(view).setVisibility(View.GONE);
					}
				}
				else
				{
					CommodityDetailPageView.getGoodsLayout(view).setVisibility(View.GONE);
				}
				// The share button is set up for every page that has detail data.
				CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.button_icon_share);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener2(this));
			}
		}
		// Also reached when data is null, so the content view is shown even without data.
		CommodityDetailPageView.getActivity(view).showContent(CommodityDetailPageView.getContentView(view));
	}
}
