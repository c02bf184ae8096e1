/*
 * Data callback that ends the full view's refresh state through finishRefresh when data arrives.
 */
package unnamed;

import com.valrador.client2783702.view.CListFullView;

public final class FullViewRefreshListener
  implements DataCallback
{
  private CListFullView view;

  public FullViewRefreshListener(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onData()
  {
    CListFullView.finishRefresh(this.view);
  }
}
