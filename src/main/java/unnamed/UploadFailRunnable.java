/*
 * Marks the upload task's picture as failed with progress 0 and redraws the adapter.
 * ImageUploadTask posts it to the page's handler when an upload throws.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopEvaluationView;

final class UploadFailRunnable implements Runnable
{
    private ImageUploadTask task;

    UploadFailRunnable(ImageUploadTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopEvaluationView.getPicAdapter(task.view).getPic(task.index).progress = 0;
        WeShopEvaluationView.getPicAdapter(task.view).getPic(task.index).failed = 1;
        WeShopEvaluationView.getPicAdapter(task.view).notifyDataSetChanged();
    }
}
