/*
 * Opens a retweet's picture: on click it starts ImageViewDialogActivity, passing the picture URL
 * of the retweet captured by DetailBinder as the extra SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class ThumbnailClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view1)
    {
        Intent intent = new Intent(owner.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.picture.url);
        owner.activity.startActivity(intent);
    }

    private DetailBinder owner;
    private Comment item;

    ThumbnailClickListener(DetailBinder detailbinder, Comment weibo)
    {
        super();
        owner = detailbinder;
        item = weibo;
    }
}
