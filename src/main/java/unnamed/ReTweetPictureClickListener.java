/*
 * Starts ImageViewDialogActivity from the adapter's context with the retweet's pictureUrl as the
 * "SourceID" extra. The adapter attaches it only when the post has a retweet with a non-empty
 * picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class ReTweetPictureClickListener implements View.OnClickListener
{
  private ModuleItemAdapter adapter;
  private ModuleItem item;

  ReTweetPictureClickListener(ModuleItemAdapter adapter, ModuleItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", item.data.weibo.retweet.pictureUrl);
    adapter.context.startActivity(intent);
  }
}
