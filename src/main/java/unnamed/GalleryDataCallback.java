package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryDataCallback implements DataCallback {
   private CListGalleryView galleryView;

   public GalleryDataCallback(CListGalleryView galleryView) {
      this.galleryView = galleryView;
   }

   public final void onData() {
      // Passes the gallery's page data to its activity's onPageLoaded once data arrives.
      CListGalleryView.getActivity(this.galleryView).onPageLoaded(CListGalleryView.getPageData(this.galleryView));
   }
}
