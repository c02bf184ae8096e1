package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryDataCallback implements DataCallback {
   private CListGalleryView galleryView;

   public GalleryDataCallback(CListGalleryView galleryView) {
      this.galleryView = galleryView;
   }

   public final void onData() {
      // Passes the gallery's data source to its activity's loadData once data arrives.
      CListGalleryView.getActivity(this.galleryView).loadData(CListGalleryView.getDataSource(this.galleryView));
   }
}
