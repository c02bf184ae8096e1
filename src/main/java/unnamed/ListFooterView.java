/*
 * Footer for XListView, inflated from the footer layout with a hint text and a progress bar.
 * setState picks which of the two are shown and what the hint says. The list adjusts the inner
 * content view separately, through the bottom margin and height in its LinearLayout params.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.XListView;

/**
 * 列表footerView
 */
public final class ListFooterView extends LinearLayout {
   private Context context;
   private View content;
   private View progressBar;
   private TextView hintText;

   public ListFooterView(XListView listView, Context context) {
      super(context);
      this.context = context;
      LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, (ViewGroup)null);
      this.addView(layout);
      // Full width, height wrapping the footer content.
      layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
      this.content = layout.findViewById(R.id.xlistview_footer_content);
      this.progressBar = layout.findViewById(R.id.xlistview_footer_progressbar);
      this.hintText = (TextView)layout.findViewById(R.id.xlistview_footer_hint_textview);
   }

   /**
    * State 0 removes both views from layout (GONE). State 1 shows the ready hint. State 2 shows
    * the progress bar and keeps the hint's current text. Any other value shows the normal hint.
    * Both views are reset to INVISIBLE first, so only the chosen state's views appear.
    */
   public final void setState(int state) {
      this.hintText.setVisibility(INVISIBLE);
      this.progressBar.setVisibility(INVISIBLE);
      if(state == 1) {
         this.hintText.setVisibility(VISIBLE);
         this.hintText.setText(R.string.xlistview_footer_hint_ready);
      } else if(state == 2) {
         this.progressBar.setVisibility(VISIBLE);
         this.hintText.setVisibility(VISIBLE);
      } else if(state == 0) {
         this.hintText.setVisibility(GONE);
         this.progressBar.setVisibility(GONE);
      } else {
         this.hintText.setVisibility(VISIBLE);
         this.hintText.setText(R.string.xlistview_footer_hint_normal);
      }

   }

   public final void setBottomMargin(int bottomMargin) {
      // Negative margins are ignored, leaving the previous margin unchanged.
      if(bottomMargin >= 0) {
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.content.getLayoutParams();
         params.bottomMargin = bottomMargin;
         this.content.setLayoutParams(params);
      }

   }

   public final int getBottomMargin() {
      return ((LinearLayout.LayoutParams)this.content.getLayoutParams()).bottomMargin;
   }

   /**
    * Height 0 hides the content while the footer stays in the list; expand restores wrap-content
    * height.
    */
   public final void collapse() {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.content.getLayoutParams();
      params.height = 0;
      this.content.setLayoutParams(params);
   }

   public final void expand() {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.content.getLayoutParams();
      params.height = LayoutParams.WRAP_CONTENT;
      this.content.setLayoutParams(params);
   }
}
