/*
 * Click handler for an image item in an ActionView. It starts ImageViewDialogActivity from the
 * view's activity and passes the item's sourceId under the SourceID extra key, which the started
 * activity has to read by that same name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;
import com.valrador.client2783702.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {
   private ActionView actionView;
   private ImageItem imageItem;

   public ImagePreviewClickListener(ActionView actionView, ImageItem imageItem) {
      this.actionView = actionView;
      this.imageItem = imageItem;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
      intent.putExtra("SourceID", this.imageItem.sourceId);
      ActionView.getActivity(this.actionView).startActivity(intent);
   }
}
