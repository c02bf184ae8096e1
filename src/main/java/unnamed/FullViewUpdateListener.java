/*
 * Action callback that reloads the full view through CListFullView.reload, the same call
 * FullViewReloadListener makes.
 */
package unnamed;

import com.valrador.client2783702.view.CListFullView;

public final class FullViewUpdateListener
  implements ActionCallback
{
  private CListFullView view;

  public FullViewUpdateListener(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onAction()
  {
    CListFullView.reload(this.view);
  }
}
