/*
 * Removes the chosen attachment: it clears the file URI on the ActionView, blanks the thumbnail
 * and hides the attachment area with GONE, so the area takes no layout space.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.valrador.client2783702.view.ActionView;

public final class ClearAttachmentClickListener implements View.OnClickListener {
   private ActionView actionView;

   public ClearAttachmentClickListener(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onClick(View v) {
      ActionView.setFileUri(this.actionView, (Uri)null);
      ActionView.getAttachmentViews(this.actionView).thumbnail.setImageBitmap(null);
      ActionView.getAttachmentViews(this.actionView).container.setVisibility(View.GONE);
   }
}
