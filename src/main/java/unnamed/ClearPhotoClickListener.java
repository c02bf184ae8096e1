package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
   private ActionView actionView;

   public ClearPhotoClickListener(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onClick(View v) {
      // Drops the chosen photo URI, then shows the take-photo area again and hides the photo.
      ActionView.setImageUri(this.actionView, null);
      ActionView.getUploadLayout(this.actionView).setVisibility(View.VISIBLE);
      ActionView.getSelectLayout(this.actionView).setVisibility(View.GONE);
   }
}
