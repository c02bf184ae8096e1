/*
 * Runs on the activity's handler when the startup ad is due. It installs the content view, then
 * overlays a full-screen centered layout in the configured background color. For ad types 0 and 1
 * it adds an image that ImageLoadTask fills from imageUrl.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrador.client2783702.PhoneGap;

final class ShowAdRunnable implements Runnable {
  final StartupAdRunnable owner;

  ShowAdRunnable(StartupAdRunnable owner) {
    this.owner = owner;
  }

  public final void run() {
    owner.activity.setContentView(PhoneGap.buildContentView(owner.activity));
    owner.activity.adLayout = new LinearLayout(owner.activity);
    // -1 is MATCH_PARENT, so the ad covers the whole view; the image below uses -2, WRAP_CONTENT.
    owner.activity.adLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    owner.activity.adLayout.setGravity(Gravity.CENTER);
    owner.activity.adLayout.setOrientation(LinearLayout.VERTICAL);
    owner.activity.adLayout.setBackgroundColor(owner.activity.adConfig.backgroundColor);
    // Tap-to-close is attached only when the config marks the ad as clickable.
    if (owner.activity.adConfig.clickable) {
      owner.activity.adLayout.setOnTouchListener(new AdTouchListener(this));
    }
    // Other ad types add nothing to the root layout.
    switch (owner.activity.adConfig.adType) {
      case 0: case 1:
        owner.activity.adImage = new ImageView(owner.activity);
        owner.activity.adImage.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        owner.activity.adLayout.addView(owner.activity.adImage);
        PhoneGap.getRootLayout(owner.activity).addView(owner.activity.adLayout);
        ImageLoadTask task = new ImageLoadTask(owner.activity, owner.activity, owner.activity.adImage, owner.activity.adConfig.adItems);
        task.execute(new String[] {owner.activity.adConfig.imageUrl});
        break;
    }
  }
}
