/*
 * Runs a single action item through ActionHandler with no extra options, so opening it can be
 * posted or scheduled as a runnable.
 */
package unnamed;

import com.valrador.client2783702.main;

public final class ItemOpener implements Runnable {
    
    private ActionItem item;
    private main activity;
    
    public ItemOpener(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    public void run() {
        ActionHandler.handle(activity, item, null);
    }
}
