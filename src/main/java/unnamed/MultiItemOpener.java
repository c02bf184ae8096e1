package unnamed;

import com.valrador.client2783702.main;

public final class MultiItemOpener implements Runnable {
    private ActionGroup itemList;
    private main activity;
    
    public MultiItemOpener(main activity, ActionGroup itemList) {
        this.activity = activity;
        this.itemList = itemList;
    }

    public void run() {
        // pass whatever is first in the list, but first attach entire list
        // if there is more than 1
        if (itemList.items.size()>1) {
            // The first item is opened, and the options carry a new group sharing the same item
            // list.
            ActionGroup itemsListWrapper = new ActionGroup();
            itemsListWrapper.items = itemList.items;
            ItemOptions opts = new ItemOptions(true, itemsListWrapper, null);
            ActionHandler.handle(activity, (ActionItem) itemList.items.get(0), opts);
        }
        else if (itemList.items.size() == 1) {
            // A single item opens without options. An empty list opens nothing.
            ActionHandler.handle(activity, (ActionItem) itemList.items.get(0), null);
        }
    }
}
