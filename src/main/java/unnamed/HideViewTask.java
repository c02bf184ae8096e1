package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {
  private WeShopPersonalCenterView view;

  public HideViewTask(WeShopPersonalCenterView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    // Gone, so the bar also gives up its layout space.
    WeShopPersonalCenterView.getProgressBar(this.view).setVisibility(View.GONE);
  }
}
