/*
 * Builds rows for the gallery list from the view's entries. For each entry getView picks one of
 * two layouts, and each layout has its own view holder stored as the row tag. A recycled row is
 * reused only when its tag matches the layout needed; otherwise a fresh layout is inflated. Image
 * sizes come from the gallery view's image width and height, and images load through the
 * activity's image loader.
 */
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
  /**
   * Package-visible so the refresh task can point it at the view's entries list before calling
   * notifyDataSetChanged; getCount and getItem follow whatever list it currently holds.
   */
  ArrayList items;
  private BaseActivity activity;
  private LayoutInflater inflater;

  GalleryAdapter2(CListGalleryView view, BaseActivity activity)
  {
    this.view = view;
    this.items = CListGalleryView.getEntries(view);
    this.activity = activity;
    // The inflater is fetched once from the activity's layout inflater service and reused for
    // every row.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GridEntry entry = (GridEntry)this.items.get(position);
    // Set only after a shop row is filled; while it stays false the block below draws a photo row,
    // which also covers shop styles other than 1.
    boolean shopDrawn = false;
    View rowView;
    // Entries with no shop part, or with shop style 0, skip the switch and go to the photo layout.
    if ((entry.shop != null) && (entry.shop.style != 0))
    {
      switch (entry.shop.style)
      {
      case 1:
      {
        ShopViewHolder holder;
        // A recycled view whose tag is a photo holder fails this check, so a new shop layout is
        // inflated instead of reusing it.
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ShopViewHolder))
        {
          holder = (ShopViewHolder)convertView.getTag();
        }
        else
        {
          holder = new ShopViewHolder(this);
          convertView = this.inflater.inflate(R.layout.listitemgallery_shop, null);
          holder.image = ((ImageView)convertView.findViewById(R.id.galleryimg));
          holder.title = ((TextView)convertView.findViewById(R.id.title));
          holder.price = ((TextView)convertView.findViewById(R.id.PromotionPrice));
          holder.originalPrice = ((TextView)convertView.findViewById(R.id.OriginalPrice));
          // The title width is three fifths of the screen width, multiplied first so integer
          // division rounds once: screenWidth 1001 gives 3003 / 5 = 600.
          holder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
          convertView.setTag(holder);
        }
        // Empty fields hide their views, so a recycled row never shows a previous item's content.
        if (!entry.shop.detail.icon.equals(""))
        {
          holder.image.setVisibility(View.VISIBLE);
          // Both sides take the gallery image width, so the shop icon is square.
          holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.view);
          holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.view);
          this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, entry.shop.detail.icon, CListGalleryView.getImageWidth(this.view), 0), holder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.view), 0, null, 0);
        }
        else
        {
          holder.image.setVisibility(View.GONE);
        }
        if (!entry.shop.detail.title.equals(""))
        {
          holder.title.setVisibility(View.VISIBLE);
          holder.title.setText(Html.fromHtml(entry.shop.detail.title));
        }
        else
        {
          holder.title.setVisibility(View.GONE);
        }
        if (!entry.shop.detail.promotionPrice.equals(""))
        {
          holder.price.setVisibility(View.VISIBLE);
          // The HL string resource selects the price format: "0" puts the yuan string before the
          // raw price, "2" adds thousands separators and a trailing character, and any other value
          // puts the yuan string before the separated price.
          if (this.activity.getString(R.string.HL).equals("0"))
          {
            holder.price.setText(this.activity.getString(R.string.yuan) + entry.shop.detail.promotionPrice);
          }
          else if (this.activity.getString(R.string.HL).equals("2"))
          {
            String formatted = AppUtils.addThousandsSeparators(entry.shop.detail.promotionPrice);
            holder.price.setText(formatted + "\u5186");
          }
          else
          {
            String formatted = AppUtils.addThousandsSeparators(entry.shop.detail.promotionPrice);
            holder.price.setText(this.activity.getString(R.string.yuan) + formatted);
          }
        }
        else
        {
          holder.price.setVisibility(View.GONE);
        }
        // The original price is hidden for "0" as well as for an empty string; when shown, it
        // always gets the yuan prefix and no separators.
        if ((!entry.shop.detail.originalPrice.equals("0")) && (!entry.shop.detail.originalPrice.equals("")))
        {
          holder.originalPrice.setVisibility(View.VISIBLE);
          holder.originalPrice.setText(this.activity.getString(R.string.yuan) + entry.shop.detail.originalPrice);
          // The strike-through flag is added so the old price is drawn struck through.
          holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
          holder.originalPrice.setVisibility(View.GONE);
        }
        shopDrawn = true;
        rowView = convertView;
        break;
      }
      default:
        // Any other nonzero style leaves shopDrawn false, so the entry falls through to the photo
        // layout.
        rowView = convertView;
        break;
      }
    }
    else
    {
      rowView = convertView;
    }
    if (!shopDrawn)
    {
      ImageUtils.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
      PhotoViewHolder photoHolder;
      // A convertView that carries a shop holder fails this check and is replaced by a freshly
      // inflated photo layout.
      if ((rowView != null) && (rowView.getTag() != null) && (rowView.getTag() instanceof PhotoViewHolder))
      {
        photoHolder = (PhotoViewHolder)rowView.getTag();
      }
      else
      {
        photoHolder = new PhotoViewHolder(this, (byte)0);
        rowView = this.inflater.inflate(R.layout.photo_list_child, null);
        photoHolder.image = ((ImageView)rowView.findViewById(R.id.galleryimg));
        // Minimum width and height both use the image width, so the image view is at least square.
        photoHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.view));
        photoHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.view));
        photoHolder.title = ((TextView)rowView.findViewById(R.id.childtitle));
        photoHolder.comment = ((TextView)rowView.findViewById(R.id.childcomment));
        rowView.setTag(photoHolder);
      }
      // Photo rows pass both the gallery image width and height to the loader, whereas the shop
      // row passes 0 for height.
      this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, entry.imageUrl, CListGalleryView.getImageWidth(this.view), CListGalleryView.getImageHeight(this.view)), photoHolder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.view), CListGalleryView.getImageHeight(this.view), null, 0);
      // Title and comment are parsed as HTML, and an empty string hides its view so a recycled row
      // does not show stale text.
      if (entry.title.equals(""))
      {
        photoHolder.title.setVisibility(View.GONE);
      }
      else
      {
        photoHolder.title.setVisibility(View.VISIBLE);
        photoHolder.title.setText(Html.fromHtml(entry.title));
      }
      if (entry.comment.equals(""))
      {
        photoHolder.comment.setVisibility(View.GONE);
      }
      else
      {
        photoHolder.comment.setVisibility(View.VISIBLE);
        photoHolder.comment.setText(Html.fromHtml(entry.comment));
      }
    }
    return rowView;
  }
}
