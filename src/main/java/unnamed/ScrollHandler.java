/*
 * Animates a scroll view toward offset zero. Each message adds the step to the stored offset,
 * clamps it to zero if it overshoots, and scrolls the target there. It then posts the next message
 * 5 ms later, until the offset reaches zero or auto-scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valrador.client2783702.component.MyScrollViewTo;

public  final class ScrollHandler extends Handler
{
  private MyScrollViewTo scrollView;

  public ScrollHandler(MyScrollViewTo scrollView)
  { this.scrollView = scrollView;}

  public final void handleMessage(Message message)
  {
    if ((MyScrollViewTo.getOffset(this.scrollView) != 0) && (MyScrollViewTo.isAutoScrolling(this.scrollView)))
    {
      MyScrollViewTo.addOffset(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
      if (((MyScrollViewTo.getStep(this.scrollView) < 0) && (MyScrollViewTo.getOffset(this.scrollView) < 0)) || ((MyScrollViewTo.getStep(this.scrollView) > 0) && (MyScrollViewTo.getOffset(this.scrollView) > 0)))
        MyScrollViewTo.setOffset(this.scrollView, 0);
      MyScrollViewTo.getScrollTarget(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
      sendEmptyMessageDelayed(0, 5L);
     }
  }
}
