/*
 * Runs the action for a tapped gallery cell through ActionHandler. The cell's first action is the
 * default, but the first action flagged selected is used instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
   private CListGalleryView galleryView;

   public GalleryItemClickListener(CListGalleryView galleryView) {
      this.galleryView = galleryView;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // A position at or past the end of the entries, for example a tap after the list shrank, is
      // ignored, as is an empty list.
      if(CListGalleryView.getEntries(this.galleryView).size() > 0 && CListGalleryView.getEntries(this.galleryView).size() > position) {
         GridEntry item = (GridEntry)CListGalleryView.getEntries(this.galleryView).get(position);
         if(item.items != null && item.items.size() > 0) {
            ActionItem action = (ActionItem)item.items.get(0);

            for(int i = 0; i < item.items.size(); ++i) {
               if(((ActionItem)item.items.get(i)).selected) {
                  action = (ActionItem)item.items.get(i);
                  break;
               }
            }

            // A cell whose first action entry is null and none flagged selected runs nothing.
            if(action != null) {
               ActionHandler.handle(CListGalleryView.getActivity(this.galleryView), action, null);
            }
         }
      }

   }
}
