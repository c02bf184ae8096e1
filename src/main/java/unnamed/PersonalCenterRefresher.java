/*
 * Wraps the static WeShopPersonalCenterView.finishRefresh call for the held view as a Runnable, so
 * it can go wherever a Runnable is expected.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefresher(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.finishRefresh(this.view);
    }
}
