/*
 * Handles the image viewer menu's save item by downloading the image URL that the viewer activity
 * currently reports.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

/**
 * 图片查看器 下载图片监听接口
 * 
 *
 */
final class DownloadClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    DownloadClickListener(MenuBarAdapter menuBarAdapter) {
        this.adapter = menuBarAdapter;
    }

    @Override
    public final void onClick(View v) {
        // A new task is created on each click because an AsyncTask instance can be executed only
        // once.
        new ImageDownloadTask(this.adapter.activity,
                ImageViewerActivity.getImageUrl(this.adapter.activity))
                .execute();
    }
}
