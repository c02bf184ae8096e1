/*
 * Fetches a shake result for the view's shake URL and image size and stores it on the view. On a
 * successful status, it makes the first entry current and posts the view's update task to the
 * handler. A failed status or any exception calls onShakeFailed instead.
 */
package unnamed;

import com.valrador.client2783702.view.CShakeView;

public final class LoadShakeTask implements Runnable {

    private CShakeView view;

    public LoadShakeTask(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CShakeView.setLoading(this.view, true);
            CShakeView.setShakeResult(this.view, ImageUtils.loadShakePage(CShakeView.getActivity(this.view), CShakeView.getShakeUrl(this.view), "", 0, CShakeView.getImageSize(this.view), false));
            if (CShakeView.getShakeResult(this.view).status.success) {
                CShakeView.setCurrentEntry(this.view, (GridEntry) CShakeView.getShakeResult(this.view).entries.get(0));
                CShakeView.getHandler(this.view).post(CShakeView.getUpdateTask(this.view));
            } else {
                view.onShakeFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.onShakeFailed();
        }
    }
}
