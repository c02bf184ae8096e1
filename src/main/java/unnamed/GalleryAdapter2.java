package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListGalleryView;
import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

/**
 * Adapter over the view's entries. Shop items (shop.style 1) get their own layout, and every other
 * entry is drawn as a photo row.
 */
public final class GalleryAdapter2 extends BaseAdapter
{
  private CListGalleryView view;
  ArrayList items;
  private BaseActivity activity;
  private LayoutInflater inflater;

  GalleryAdapter2(CListGalleryView paramCListGalleryView, BaseActivity paramBaseActivity)
  {
    this.view = paramCListGalleryView;
    // Keeps a reference to the view's list, so items added to that list appear after
    // notifyDataSetChanged.
    this.items = CListGalleryView.getEntries(paramCListGalleryView);
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids do not stay stable across inserts or removals.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    GridEntry localGridEntry = (GridEntry)this.items.get(paramInt);
    boolean bool = false;
    View localView;
    // Entries with no shop part, or with shop style 0, skip the switch and go to the photo layout.
    if ((localGridEntry.shop != null) && (localGridEntry.shop.style != 0))
    {
      switch (localGridEntry.shop.style)
      {
      case 1:
      {
        ShopViewHolder localShopViewHolder;
        // A recycled row is reused only if its tag holds a shop holder. A row of the other layout
        // is inflated anew.
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof ShopViewHolder))
        {
          localShopViewHolder = (ShopViewHolder)paramView.getTag();
        }
        else
        {
          localShopViewHolder = new ShopViewHolder(this);
          paramView = this.inflater.inflate(R.layout.listitemgallery_shop, null);
          localShopViewHolder.image = ((ImageView)paramView.findViewById(R.id.galleryimg));
          localShopViewHolder.title = ((TextView)paramView.findViewById(R.id.title));
          localShopViewHolder.price = ((TextView)paramView.findViewById(R.id.PromotionPrice));
          localShopViewHolder.originalPrice = ((TextView)paramView.findViewById(R.id.OriginalPrice));
          // The title takes three fifths of the screen width, for example 648 px on a 1080 px
          // screen.
          localShopViewHolder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
          paramView.setTag(localShopViewHolder);
        }
        // Empty fields hide their views, so a recycled row never shows a previous item's content.
        if (!localGridEntry.shop.detail.icon.equals(""))
        {
          localShopViewHolder.image.setVisibility(View.VISIBLE);
          // The image is square, with both sides set to the view's image width. Height 0 is passed
          // to the loader.
          localShopViewHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.view);
          localShopViewHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.view);
          this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, localGridEntry.shop.detail.icon, CListGalleryView.getImageWidth(this.view), 0), localShopViewHolder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.view), 0, null, 0);
        }
        else
        {
          localShopViewHolder.image.setVisibility(View.GONE);
        }
        if (!localGridEntry.shop.detail.title.equals(""))
        {
          localShopViewHolder.title.setVisibility(View.VISIBLE);
          localShopViewHolder.title.setText(Html.fromHtml(localGridEntry.shop.detail.title));
        }
        else
        {
          localShopViewHolder.title.setVisibility(View.GONE);
        }
        if (!localGridEntry.shop.detail.promotionPrice.equals(""))
        {
          localShopViewHolder.price.setVisibility(View.VISIBLE);
          // The HL string picks the price format. "0" puts the currency string before the raw
          // price. "2" formats the price and appends a fixed suffix. Any other value formats it
          // and prefixes the currency string.
          if (this.activity.getString(R.string.HL).equals("0"))
          {
            localShopViewHolder.price.setText(this.activity.getString(R.string.yuan) + localGridEntry.shop.detail.promotionPrice);
          }
          else if (this.activity.getString(R.string.HL).equals("2"))
          {
            String str4 = AppUtils.addThousandsSeparators(localGridEntry.shop.detail.promotionPrice);
            localShopViewHolder.price.setText(str4 + "\u5186");
          }
          else
          {
            String str5 = AppUtils.addThousandsSeparators(localGridEntry.shop.detail.promotionPrice);
            localShopViewHolder.price.setText(this.activity.getString(R.string.yuan) + str5);
          }
        }
        else
        {
          localShopViewHolder.price.setVisibility(View.GONE);
        }
        // An original price of "0" or "" counts as absent, and its view is hidden.
        if ((!localGridEntry.shop.detail.originalPrice.equals("0")) && (!localGridEntry.shop.detail.originalPrice.equals("")))
        {
          localShopViewHolder.originalPrice.setVisibility(View.VISIBLE);
          localShopViewHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + localGridEntry.shop.detail.originalPrice);
          // The strike-through flag is added so the old price is drawn struck through.
          localShopViewHolder.originalPrice.getPaint().setFlags(localShopViewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
          localShopViewHolder.originalPrice.setVisibility(View.GONE);
        }
        // Marks the row as drawn, so the photo layout below is skipped.
        bool = true;
        localView = paramView;
        break;
      }
      // Unknown types fall back to the photo layout, reusing the incoming view only if its holder
      // matches.
      default:
        localView = paramView;
        break;
      }
    }
    else
    {
      localView = paramView;
    }
    if (!bool)
    {
      ImageUtils.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
      PhotoViewHolder localPhotoViewHolder;
      if ((localView != null) && (localView.getTag() != null) && (localView.getTag() instanceof PhotoViewHolder))
      {
        localPhotoViewHolder = (PhotoViewHolder)localView.getTag();
      }
      else
      {
        localPhotoViewHolder = new PhotoViewHolder(this, (byte)0);
        localView = this.inflater.inflate(R.layout.photo_list_child, null);
        localPhotoViewHolder.image = ((ImageView)localView.findViewById(R.id.galleryimg));
        // The minimum size is set once, at inflation, from the view's image width.
        localPhotoViewHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.view));
        localPhotoViewHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.view));
        localPhotoViewHolder.title = ((TextView)localView.findViewById(R.id.childtitle));
        localPhotoViewHolder.comment = ((TextView)localView.findViewById(R.id.childcomment));
        localView.setTag(localPhotoViewHolder);
      }
      this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, localGridEntry.imageUrl, CListGalleryView.getImageWidth(this.view), CListGalleryView.getImageHeight(this.view)), localPhotoViewHolder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.view), CListGalleryView.getImageHeight(this.view), null, 0);
      // Title and comment are rendered as HTML and hidden when empty.
      if (localGridEntry.title.equals(""))
      {
        localPhotoViewHolder.title.setVisibility(View.GONE);
      }
      else
      {
        localPhotoViewHolder.title.setVisibility(View.VISIBLE);
        localPhotoViewHolder.title.setText(Html.fromHtml(localGridEntry.title));
      }
      if (localGridEntry.comment.equals(""))
      {
        localPhotoViewHolder.comment.setVisibility(View.GONE);
      }
      else
      {
        localPhotoViewHolder.comment.setVisibility(View.VISIBLE);
        localPhotoViewHolder.comment.setText(Html.fromHtml(localGridEntry.comment));
      }
    }
    return localView;
  }
}
