/*
 * Adapts a list of module items to list or grid rows. For a new row it inflates a layout chosen by
 * grid mode and image size, then caches the image, text and divider views in a holder stored as
 * the view's tag. On every bind it stripes list backgrounds, sizes and loads the item's image, and
 * attaches touch and click listeners. Settings come from the info object; getView also writes the
 * textColor and imageSize fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class  ModuleListAdapter
  extends BaseAdapter
{
  final ModulePageLayout pageLayout;
  Context context;
  /**
   * This starts as info.imageSize. A value of 0 becomes 3 the first time a URL template is bound,
   * and it stays 3 for later rows.
   */
  private int imageSize;
  private LayoutInflater inflater;
  private ArrayList items;
  /**
   * Holds the list style, divider style, image size, column count and hide-text flag; the touch
   * listener reads it too.
   */
  AnimationHolder info;
  boolean gridMode;
  private boolean hideText;
  /**
   * In list mode this is replaced by the color that applyItemStyle returns each time a row is
   * inflated.
   */
  private int textColor;

  public ModuleListAdapter(ModulePageLayout layout, Context context, ArrayList items, AnimationHolder info, int textColor, boolean gridMode)
  {
    this.pageLayout=layout;
    this.context = context;
    this.items = items;
    this.info = info;
    this.imageSize = info.imageSize;
    this.textColor = textColor;
    this.hideText=info.hideText;
    this.gridMode = gridMode;
    this.inflater=(LayoutInflater)context.getSystemService("layout_inflater");
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ModuleItem item = (ModuleItem)this.items.get(position);
    // A null item skips all binding and returns the passed view unchanged.
    if (item != null)
    {
      ModuleItemHolder holder;
      // A recycled view without a tag holder is treated like no view, and a fresh row is inflated.
      if ((view == null) || (view.getTag() == null))
      {
        holder = new ModuleItemHolder(this,(byte)0);
        if (this.gridMode)
          view = this.inflater.inflate(R.layout.moduleitem_grid, null);
        else/* 不是网格模式*/
        {
          // Image size 4, which later sizes the image to the content width, uses the no-margin
          // list layout.
          if (this.info.imageSize == 4)view = this.inflater.inflate(R.layout.moduleitem_list_nomargin, null);
          else/*默认*/ view = this.inflater.inflate(R.layout.moduleitem_list, null);
        }
        if (this.gridMode)
        {
          /*网格模式*/
          holder.image = ((ImageView)view.findViewById(R.id.modulegrid_image));
          holder.text = ((TextView)view.findViewById(R.id.modulegrid_text)); /*得到图标和文字*/
        }
        else
        {
            /*不是网格模式*/
          holder.image = ((ImageView)view.findViewById(R.id.modulelist_image)); /*得到图标+文字*/
          holder.text = ((TextView)view.findViewById(R.id.modulelist_text));
          /*得到文字颜色*/
          this.textColor = ModulePageLayout.applyItemStyle(this.pageLayout, view, this.info.listStyle);
          // Divider style 1 takes altDividerColor; any other non-zero style takes dividerColor.
          if (this.info.dividerStyle != 0)/*不为0的话为分隔符*/
          {
            // The divider is only looked up for non-zero styles, so otherwise holder.divider stays
            // null.
            holder.divider = view.findViewById(R.id.modulelist_view);
            holder.divider.setVisibility(View.VISIBLE);
            if (this.info.dividerStyle == 1){
                 holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altDividerColor);
             }
            else
             holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).dividerColor);
          }
        }
         if(this.hideText) {  holder.text.setVisibility(View.GONE);  }//隐藏文字
         else {  holder.text.setVisibility(View.VISIBLE); }
         view.setTag(holder);
      }
      /*不为空*/
      else {  holder = (ModuleItemHolder)view.getTag(); }
      // Striping runs on every bind because a recycled view may have shown a row of the other
      // parity.
      if (!this.gridMode && this.info.listStyle > 7)/*列表的底色*/
      {
        if (this.info.listStyle == 8)
        {
          if (position % 2 == 0) view.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).evenColor);
          else
          view.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).oddColor);
        }
        else if (this.info.listStyle == 9)
        {
          if (position % 2 == 0) view.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altEvenColor);
          else {
            view.setBackgroundColor(ModulePageLayout.getColorScheme(this.pageLayout).altOddColor);
          }
        }
      }

      /*检查图标路径*/
      if (!item.imageUrl.equals(""))
      {
          /*检查路径里*/
        if (item.imageUrl.indexOf("{0}") != -1)
        {
          // A URL containing {0} is a sized template. The placeholder becomes 32x32, 48x48 or
          // 64x64, and the image view is set to that size in dp. Size 4 requests 64x64 but sizes
          // the view to the content width.
          String str = item.imageUrl;
          if(this.imageSize==0)this.imageSize=3;
          switch(imageSize)/*图标大小*/
          {
            case 1:  str = str.replace("{0}", "32x32");
                 holder.image.getLayoutParams().width=AppUtils.dipToPx(context, 32.0F);
                 holder.image.getLayoutParams().height=AppUtils.dipToPx(context, 32.0F);
                 break;
            case 2:  str = str.replace("{0}", "48x48");
                 holder.image.getLayoutParams().width=AppUtils.dipToPx(context, 48.0F);
                 holder.image.getLayoutParams().height=AppUtils.dipToPx(context, 48.0F);
                 break;
            case 3:  str = str.replace("{0}", "64x64");
                 holder.image.getLayoutParams().width=AppUtils.dipToPx(context, 64.0F);
                 holder.image.getLayoutParams().height=AppUtils.dipToPx(context, 64.0F);
                 break;
            case 4:  str = str.replace("{0}", "64x64");
                 holder.image.getLayoutParams().width=ModulePageLayout.getContentWidth(pageLayout);
                 holder.image.getLayoutParams().height=ModulePageLayout.getContentWidth(pageLayout);
                 break;

          }
          ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, str, holder.image, ModulePageLayout.getImageOptions(this.pageLayout), 0, 0, null, 2);/*加载图片*/
        }
        else
        {
          int i = 0;
          switch(imageSize)/*Modu列表图片尺寸*/
          {
            // Sizes 1 to 3 set a square view of 32, 48 or 64 dp converted to pixels, and request
            // the image at that pixel size.
            case 1:  i = AppUtils.dipToPx(this.context, 32.0F);
                 holder.image.getLayoutParams().width=i;
                 holder.image.getLayoutParams().height=i;
                 ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, i,i), holder.image, ModulePageLayout.getImageOptions(this.pageLayout), i, i, null, 0);
                 break;

           case 2:  i = AppUtils.dipToPx(this.context, 48.0F);
                holder.image.getLayoutParams().width=i;
                holder.image.getLayoutParams().height=i;
                ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, i,i), holder.image, ModulePageLayout.getImageOptions(this.pageLayout), i, i, null, 0);
                break;

          case 3:   i = AppUtils.dipToPx(this.context, 64.0F);
                holder.image.getLayoutParams().width=i;
                holder.image.getLayoutParams().height=i;
                ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, i,i), holder.image, ModulePageLayout.getImageOptions(this.pageLayout), i, i, null, 0);
                  break;

          // In grid mode with size 0, each cell is the content width divided by the column count,
          // and every cell takes the tallest scaled height among all items. A zero column count or
          // a zero image width throws, and the catch leaves the view size as it was.
          case 0: if (this.gridMode) {   try
           {   int kf = ModulePageLayout.getContentWidth(pageLayout) / this.info.columnCount;
              // Example: a content width of 720 and 3 columns give kf 240. Items of 100x50 and
              // 100x80 then scale to heights 120 and 192, so ko becomes 192.
              int ko = (kf * ((ModuleItem)this.items.get(0)).imageHeight / ((ModuleItem)this.items.get(0)).imageWidth);
              for(int m = 0; m < this.items.size(); ++m) {
                   ko = (ko <= kf * ((ModuleItem)this.items.get(m)).imageHeight / ((ModuleItem)this.items.get(m)).imageWidth)?kf * ((ModuleItem)this.items.get(m)).imageHeight / ((ModuleItem)this.items.get(m)).imageWidth: ko;
                }

            holder.image.getLayoutParams().width=kf;/*图片最终高和宽*/
            holder.image.getLayoutParams().height=ko;
            // An image shorter than the shared cell height is drawn from the top.
            if (item.imageHeight * kf / item.imageWidth < ko)

                holder.image.setScaleType(ImageView.ScaleType.FIT_START) ;
           } catch (Exception e) { ; }
          }
          // Size 0 then loads the image at width j, computed by AppUtils.scaleByWidth from the
          // content width and the item's width, with a height of 0.
          int j = AppUtils.scaleByWidth(ModulePageLayout.getContentWidth(this.pageLayout), item.imageWidth, true);
          ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, j, 0), holder.image, ModulePageLayout.getImageOptions(this.pageLayout), j, 0, null, 0);
          break;
         // Size 4 loads nothing in grid mode. In list mode the view spans the content width and
         // keeps the item's aspect ratio: a 200x100 image at width 720 gets height 360.
         case 4: if (this.gridMode) {break; }
          int k = ModulePageLayout.getContentWidth(this.pageLayout);
          int l = item.imageHeight * k / item.imageWidth;
          holder.image.getLayoutParams().width=k;/*图片最终高和宽*/
          holder.image.getLayoutParams().height=l;
          holder.image.setScaleType(ImageView.ScaleType.FIT_XY) ;
          ModulePageLayout.getImageLoader(this.pageLayout).displayImage(this.context, ImageUtils.loadImage(this.context, item.imageUrl, k, l), holder.image, ModulePageLayout.getImageOptions(this.pageLayout), 0, 0, null, 0);
           
          }
        }
      }
      // An empty title hides the text even when hideText is off.
      if ((item.title.equals("")) || (this.hideText))
       { holder.text.setVisibility(View.GONE);/*隐藏文字*/}
      else {
          /*默认文字*/
          holder.text.setVisibility(View.VISIBLE);/*文字*/
          holder.text.setText(item.title);
          holder.text.setTextColor(this.textColor);
      }
      //控件点击处理
      view.setOnTouchListener(new ModuleItemTouchListener(this, position));
      // Listeners are created on every bind, so the touch listener gets the current position and
      // the click listener the current item.
      view.setOnClickListener(new ModuleItemClickListener(this, item));
    }
    return view;
  }

 
}
