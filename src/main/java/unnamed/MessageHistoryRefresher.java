/*
 * Each reload call starts a new thread running a HistoryLoadRunnable, which reaches the list
 * through this refresher's public field. Calls are not merged, so overlapping reloads run
 * concurrently.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

/**
 * 在后台线程加载消息历史
 */
public class MessageHistoryRefresher {
    public final WeShopMessageHistroyListView listView;

    public MessageHistoryRefresher(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void reload() {
        (new Thread(new HistoryLoadRunnable(this))).start();
    }
}
