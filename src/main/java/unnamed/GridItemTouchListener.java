/*
 * Shows the pressed list color when a finger goes down on a view and restores the normal list
 * color on up (1), outside (4) or cancel (3).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyGridImageTextItem;

public final class  GridItemTouchListener
  implements View.OnTouchListener
{
  public GridItemTouchListener(MyGridImageTextItem grid)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0) view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press)); 
    else if ((event.getAction() == 1) || (event.getAction() == 4) || (event.getAction() == 3)) { view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));}
    // Returning false leaves the view's own touch and click handling in place.
    return false;
  }
}
