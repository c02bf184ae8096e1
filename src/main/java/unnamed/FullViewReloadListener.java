/*
 * Action callback that reloads the full view by calling CListFullView.reload whenever the action
 * fires.
 */
package unnamed;

import com.valrador.client2783702.view.CListFullView;

public final class FullViewReloadListener
  implements ActionCallback
{
  private CListFullView view;

  public FullViewReloadListener(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onAction()
  {
    CListFullView.reload(this.view);
  }
}
