/*
 * Starts ImageViewDialogActivity from the adapter's context with the weibo post's own pictureUrl
 * as the "SourceID" extra. The adapter attaches it only to a post without a retweet whose picture
 * URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class PicturePreviewClickListener implements View.OnClickListener
{
  private ModuleItemAdapter adapter;
  private ModuleItem item;

  PicturePreviewClickListener(ModuleItemAdapter adapter, ModuleItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", item.data.weibo.pictureUrl);
    adapter.context.startActivity(intent);
  }
}
