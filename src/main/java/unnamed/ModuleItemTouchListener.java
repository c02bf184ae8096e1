/*
 * Gives one adapter row press feedback. On down it paints the pressed navigation color and ignores
 * moves; on any other action it restores the resting look from the adapter's grid mode, list style
 * and this row's position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

final class  ModuleItemTouchListener
  implements View.OnTouchListener
{
  private ModuleListAdapter adapter;
  private int position;

  /**
   * The position is fixed when getView creates this listener, so it matches the row the view was
   * bound to at that time.
   */
  ModuleItemTouchListener(ModuleListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }


 public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0) { /*手指刚接触屏幕*/
      view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor)); 
      }/*设置按住时的颜色*/
    else{
     // Move does nothing, so the pressed color stays while the finger slides.
     if(event.getAction()==MotionEvent.ACTION_MOVE) ;
     else{/*松开还原原来颜色*/
       /*网格风格*/
      if (this.adapter.gridMode) { /*如果是网格风格*/view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
      }/*松开后恢复原来的颜色*/
     else{/*list风格*/
         /*选择 里不是默认*/
      if (this.adapter.info.listStyle != 0) view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
      
      /*列表内部文字的颜色2*/
       ModulePageLayout.applyItemStyle(this.adapter.pageLayout, view, this.adapter.info.listStyle);
         // Styles 8 and 9 alternate background colors by row parity, as getView does: row 2 gets
         // the even color and row 3 the odd color.
         if (this.adapter.info.listStyle > 7) /*如果是图案 那么交替显示两种颜色*/
      {   if (this.adapter.info.listStyle == 8)
              if (position % 2 == 0) view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).evenColor);
                 else
               view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).oddColor);
          else if (this.adapter.info.listStyle == 9)
              if (position % 2 == 0)    view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altEvenColor);
                else
               view.setBackgroundColor(ModulePageLayout.getColorScheme(this.adapter.pageLayout).altOddColor);
          }
       }
      }
    }
    return false;
  }
}
