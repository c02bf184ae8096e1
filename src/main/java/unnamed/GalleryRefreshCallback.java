/*
 * Callback whose onAction makes the gallery view reload its content.
 */
package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
   private CListGalleryView galleryView;

   public GalleryRefreshCallback(CListGalleryView galleryView) {
      this.galleryView = galleryView;
   }

   public final void onAction() {
      CListGalleryView.reload(this.galleryView);
   }
}
