package unnamed;

import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that scrolls the gallery one step every three seconds, bouncing between the first
 * item and the last reachable one, until its thread is interrupted.
 */
public final class AutoScrollTask implements Runnable {
    private ModulePageLayout layout;
    private GalleryLayout state;
    private ArrayList items;
    private AnimationHolder config;

    public AutoScrollTask(ModulePageLayout layout, GalleryLayout state, ArrayList items, AnimationHolder config) {
        this.layout = layout;
        this.state = state;
        this.items = items;
        this.config = config;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // An interrupt is logged, the flag is restored and the loop ends.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            // Resets this gallery's entry in the layout's scroll flags before every step.
            ModulePageLayout.getGalleryTouchStates(this.layout).set(this.state.index, Boolean.valueOf(false));
            // Scroll back and forth, reversing direction at either end
            if (this.state.selected) {
                this.state.gallery.scrollToPrevious();
                if (this.state.gallery.getSelectedItemPosition() <= 0) {
                    this.state.selected = (!this.state.selected);
                }
                continue;
            }
            this.state.gallery.scrollToNext();
            // The end bound leaves out the trailing config.count items when count is above 1; e.g.
            // 10 items with count 3 reverse at position 6.
            if (this.state.gallery.getSelectedItemPosition() >= this.items.size() - 1 - (this.config.count > 1 ? this.config.count : 0)) {
                this.state.selected = (!this.state.selected);
            }
        }
    }
}
