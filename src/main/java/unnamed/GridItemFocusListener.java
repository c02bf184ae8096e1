/*
 * Highlights a view with the pressed list color while it holds focus and restores the normal list
 * color when focus moves away.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyGridImageTextItem;

public final class  GridItemFocusListener
  implements View.OnFocusChangeListener
{
  public GridItemFocusListener(MyGridImageTextItem grid)
  {
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus) view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press)); 
    else
      view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
  }
}
