/*
 * Reacts to selection changes in the gallery. It lets the activity's sliding layer take touches
 * only at position 0. When the last loaded item is selected and more pages remain, it starts
 * loading the next page on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryPageScrollListener implements AdapterView.OnItemSelectedListener {
   private CListGalleryView galleryView;
   private ContentPage result;

   public GalleryPageScrollListener(CListGalleryView galleryView, ContentPage result) {
      this.galleryView = galleryView;
      this.result = result;
   }

   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      // The screen's swipe layer accepts touches only while position 0 is selected.
      if(position == 0) {
         CListGalleryView.getActivity(this.galleryView).slidingView.setTouchable(true);
      } else {
         CListGalleryView.getActivity(this.galleryView).slidingView.setTouchable(false);
      }

      // The page size is the entry count of the first result. Example: 10 entries per page with
      // page 2 loaded makes position 19 the trigger, if page 2 is below the page count and no load
      // is running.
      if(this.result.entries.size() * CListGalleryView.getCurrentPage(this.galleryView) - 1 == position && CListGalleryView.getCurrentPage(this.galleryView) < CListGalleryView.getPageCount(this.galleryView) && !CListGalleryView.isLoading(this.galleryView)) {
         CListGalleryView.setLoading(this.galleryView, false);
         CListGalleryView.prepareLoad(this.galleryView);
         (new Thread(CListGalleryView.getLoadTask(this.galleryView))).start();
      }

   }

   public final void onNothingSelected(AdapterView parent) {
   }
}
