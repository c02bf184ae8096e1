/*
 * Pull-to-refresh header for XListView. The header layout starts at zero height with bottom
 * gravity, so raising its height through setVisibleHeight reveals it from the bottom edge.
 * setState moves between states 0, 1 and 2, each with its own hint text. State 2 swaps the arrow
 * for a progress bar. Moving into state 1 turns the arrow up, and moving from state 1 back to 0
 * turns it down, with 180 ms rotations held at their end angle.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;

public final class ListHeaderView extends LinearLayout {
   /**
    * Starts at 0, so a first setState(0) changes nothing.
    */
   private int state = 0;
   private LinearLayout headerLayout;
   private ImageView arrowImage;
   private TextView hintText;
   private ProgressBar progressBar;
   private Animation rotateUpAnimation;
   private Animation rotateDownAnimation;

   public ListHeaderView(XListView listView, Context context) {
      super(context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
      this.headerLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, (ViewGroup)null);
      this.addView(this.headerLayout, params);
      // Gravity 80 is Gravity.BOTTOM, keeping the content pinned to the bottom as the height
      // changes.
      this.setGravity(80);
      this.arrowImage = (ImageView)this.findViewById(R.id.xlistview_header_arrow);
      this.hintText = (TextView)this.findViewById(R.id.xlistview_header_hint_textview);
      this.progressBar = (ProgressBar)this.findViewById(R.id.xlistview_header_progressbar);
      // Pivot type 1 is relative to self at (0.5, 0.5), so the arrow turns about its centre.
      this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
      this.rotateUpAnimation.setDuration(180L);
      this.rotateUpAnimation.setFillAfter(true);
      this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
      this.rotateDownAnimation.setDuration(180L);
      this.rotateDownAnimation.setFillAfter(true);
   }

   public final void setState(int newState) {
      // A call with the current state does nothing, so a running rotation is not restarted.
      if(newState != this.state) {
         if(newState == 2) {
            this.arrowImage.clearAnimation();
            this.arrowImage.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
         } else {
            this.arrowImage.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
         }

         switch(newState) {
         case 0:
            // Leaving state 1 rotates the arrow back down. Leaving state 2 only clears animation,
            // because the arrow was hidden.
            if(this.state == 1) {
               this.arrowImage.startAnimation(this.rotateDownAnimation);
            }

            if(this.state == 2) {
               this.arrowImage.clearAnimation();
            }

            this.hintText.setText(R.string.xlistview_header_hint_normal);
            break;
         case 1:
            // Coming from 0 or 2, any earlier animation is cleared before the arrow rotates up.
            if(this.state != 1) {
               this.arrowImage.clearAnimation();
               this.arrowImage.startAnimation(this.rotateUpAnimation);
               this.hintText.setText(R.string.xlistview_header_hint_ready);
            }
            break;
         case 2:
            // Only the hint changes; the arrow was already hidden above.
            this.hintText.setText(R.string.xlistview_header_hint_loading);
         }

         this.state = newState;
      }

   }

   public final void setVisibleHeight(int height) {
      // Negative heights clamp to 0, so -15 becomes 0.
      if(height < 0) {
         height = 0;
      }

      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.headerLayout.getLayoutParams();
      params.height = height;
      this.headerLayout.setLayoutParams(params);
   }

   public final int getVisibleHeight() {
      // Returns the laid-out height, which can lag a setVisibleHeight call until the next layout
      // pass.
      return this.headerLayout.getHeight();
   }
}
