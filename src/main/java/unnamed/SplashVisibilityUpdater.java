/*
 * Toggles between the splash view and the cordovaView container by a message. A message whose
 * toString is exactly "hide" hides the splash and shows the container. Any other message shows the
 * splash and hides the container.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class SplashVisibilityUpdater implements Runnable {
    private main activity;
    private Object message;

    public SplashVisibilityUpdater(main activity, Object message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if ("hide".equals(this.message.toString())) {
            this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
            this.activity.findViewById(R.id.cordovaView).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.splash).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.cordovaView).setVisibility(View.GONE);
        }
    }
}
