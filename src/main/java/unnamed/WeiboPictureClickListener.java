/*
 * Opens ImageViewDialogActivity for a post's own picture, passing its pictureUrl as the "SourceID"
 * extra. The adapter attaches this listener only for posts without a retweet that have a non-empty
 * pictureUrl.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class WeiboPictureClickListener implements View.OnClickListener {
    
    private WeiboListAdapter adapter = null;
    private GridEntry item = null;

    WeiboPictureClickListener(WeiboListAdapter _adapter, GridEntry _gridEntry) {
        adapter = _adapter;
        item = _gridEntry;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.weibo.status.pictureUrl);
        adapter.activity.startActivity(intent);
    }
}
