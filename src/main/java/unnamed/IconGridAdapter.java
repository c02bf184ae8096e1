/*
 * Adapter for a bottom grid of action icons on the main activity. Each cell shows an action's
 * title and an icon loaded through the activity's image loader, with the icon URL rewritten for
 * screen density. Clicks go to FooterItemClickListener. Outside variant 26, the last cell becomes
 * a fixed options button. In variant 26 every cell is an action, and the one with code 250 may
 * show a warning-count badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.main;

import java.util.ArrayList;

public final class IconGridAdapter extends BaseAdapter {
   final main activity;
   Context context;
   private LayoutInflater inflater;
   /**
    * Backing list of ActionItem; getCount, getItem and getView all index into it directly.
    */
   private ArrayList items;

   public IconGridAdapter(main activity, Context context1, ArrayList arraylist) {
      super();
      this.activity = activity;
      this.context = context1;
      this.items = arraylist;
      this.inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   /**
    * Ids are positions, so they change whenever the list changes.
    */
   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionItem actionItem = (ActionItem)this.items.get(position);
      ViewHolder holder;
      // A recycled view is reused only if it carries a ViewHolder tag; otherwise a new cell is
      // inflated and tagged.
      if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
         holder = (ViewHolder)convertView.getTag();
      } else {
         holder = new ViewHolder(this);
         convertView = this.inflater.inflate(R.layout.bottom_griditem_img, null);
         convertView.findViewById(R.id.buttonlayout);
         holder.icon = (ImageView)convertView.findViewById(R.id.ItemImage);
         holder.label = (TextView)convertView.findViewById(R.id.ItemText);
         holder.warnCount = (TextView)convertView.findViewById(R.id.itemWarnNum);
         convertView.setTag(holder);
      }

      // Pick the icon size that matches the screen density.
      DisplayMetrics dm = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
      String imageUrl = actionItem.imageUrl;
      // Icon URLs carry a 32x32 size token that is swapped by density: 0.75 gives 48x48, 1.0 gives
      // 64x64, 1.5 gives 96x96, 2.0 gives 128x128, and any other density, such as 3.0, falls back
      // to 64x64. A URL without the token is left unchanged.
      if (dm.density == 0.75F) {
         imageUrl = actionItem.imageUrl.replace("32x32", "48x48");
      } else if (dm.density != 1.0F) {
         if (dm.density == 1.5F) {
            imageUrl = actionItem.imageUrl.replace("32x32", "96x96");
         } else if (dm.density == 2.0F) {
            imageUrl = actionItem.imageUrl.replace("32x32", "128x128");
         } else {
            imageUrl = actionItem.imageUrl.replace("32x32", "64x64");
         }
      } else {
         imageUrl = actionItem.imageUrl.replace("32x32", "64x64");
      }

      holder.label.setText(actionItem.title);
      // In other variants, the last item's own icon and title are replaced, so that slot always
      // opens the options screen instead of running its action.
      if (MyApplication.variant != 26) {
         if (position != this.items.size() - 1) {
            this.activity.imageLoader.displayImage(this.context, ImageUtils.loadImage(this.context, imageUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
            convertView.setOnClickListener(new FooterItemClickListener(this, actionItem));
         } else {
            holder.icon.setImageResource(R.drawable.button_icon_option);
            holder.label.setText(this.activity.getResources().getString(R.string.option));
            convertView.setOnClickListener(new OptionClickListener(this));
         }
      } else {
         this.activity.imageLoader.displayImage(this.context, ImageUtils.loadImage(this.context, imageUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
         // The badge shows only when the activity has badges enabled, the item's code is 250 and
         // the app-wide warnCount is positive. Otherwise it is hidden, so a recycled cell never
         // keeps an old badge.
         if (main.isBadgeEnabled(this.activity) && actionItem.code == 250 && MyApplication.warnCount > 0) {
            holder.warnCount.setVisibility(View.VISIBLE);
            // Appending "" turns the count into text; passing the int alone would be read as a
            // string resource id.
            holder.warnCount.setText(MyApplication.warnCount + "");
         } else {
            holder.warnCount.setVisibility(View.GONE);
         }

         convertView.setOnClickListener(new FooterItemClickListener(this, actionItem));
      }

      return convertView;
   }
}
