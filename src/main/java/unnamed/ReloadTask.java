/*
 * Runnable whose only step is calling finishRefresh on the view it was built with.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class ReloadTask implements Runnable {
  private WeShopPersonalCenterView view;

  public ReloadTask(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.finishRefresh(this.view);
  }
}
