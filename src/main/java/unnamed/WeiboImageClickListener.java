/*
 * Opens ImageViewerActivity with the entry's raw imageSource as the "SourceID" extra when the
 * row's small image is tapped. The adapter itself loads the thumbnail through
 * ImageViewerActivity.imageAddress.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewerActivity;

final class WeiboImageClickListener implements View.OnClickListener {
    
    private WeiboListAdapter adapter = null;
    private GridEntry item = null;

    WeiboImageClickListener(WeiboListAdapter _adapter, GridEntry _gridEntry) {
        adapter = _adapter;
        item = _gridEntry;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.imageSource);
        adapter.activity.startActivity(intent);
    }
}
