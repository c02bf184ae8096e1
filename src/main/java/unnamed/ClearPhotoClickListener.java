package unnamed;

import android.net.Uri;
import android.view.View;

import com.valrador.client2783702.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
   private ActionView actionView;

   public ClearPhotoClickListener(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onClick(View v) {
      // Drops the chosen photo URI, then shows the preview view and hides the placeholder.
      ActionView.setImageUri(this.actionView, (Uri)null);
      ActionView.getPhotoPreview(this.actionView).setVisibility(View.VISIBLE);
      ActionView.getPhotoPlaceholder(this.actionView).setVisibility(View.GONE);
   }
}
