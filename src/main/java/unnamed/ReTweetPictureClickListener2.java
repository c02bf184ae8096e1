/*
 * Opens ImageViewDialogActivity for the retweeted post's picture, passing its pictureUrl as the
 * "SourceID" extra. The entry must hold a retweet; the adapter attaches this listener in its
 * retweet branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class ReTweetPictureClickListener2 implements View.OnClickListener {
    
    private WeiboListAdapter adapter;
    private GridEntry item;

    ReTweetPictureClickListener2(WeiboListAdapter _adapter, GridEntry _gridEntry) {
        adapter = _adapter;
        item = _gridEntry;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.weibo.status.retweet.pictureUrl);
        adapter.activity.startActivity(intent);
    }
}
