/*
 * Carries a failed PageResult from the commodity load to the handler, where it asks the detail
 * view to show its action dialog for that result.
 */
package unnamed;

import com.valrador.client2783702.view.CommodityDetailPageView;

final class PostCommodityUpdateTask implements Runnable {

    private LoadCommodityTask task;
    private PageResult info;

    PostCommodityUpdateTask(LoadCommodityTask task, PageResult info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        task.view.showActionDialog(CommodityDetailPageView.getActivity(task.view), info);
    }
}
