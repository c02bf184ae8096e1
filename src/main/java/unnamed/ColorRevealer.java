/*
 * Shows the color-reveal overlay. It paints the reveal view with the page config's color, makes it
 * visible, and schedules the reveal-end runnable after the configured duration in milliseconds.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.main;

public final class ColorRevealer implements Runnable {
    
    private main activity;
    
    public ColorRevealer(main activity) {
        this.activity = activity;
    }

    public void run() {
        main.getColorRevealView(activity).setBackgroundColor(main.getPageConfig(activity).colorReveal.color);
        main.getColorRevealView(activity).setVisibility(View.VISIBLE);
        main.getHandler().postDelayed(main.getRevealEndRunnable(activity), main.getPageConfig(activity).colorReveal.duration);
    }
}
