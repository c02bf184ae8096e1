/*
 * Records in the page layout's shared touch-state list whether a gallery is being touched, using
 * the slot index its GalleryLayout was given.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

final class  GalleryTouchListener
  implements View.OnTouchListener
{
  private GalleryLayout gallery;

 GalleryTouchListener(GalleryLayout gallery, ModulePageLayout layout)
  {
    this.gallery = gallery;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Action codes 0 and 2 (down and move) set the flag and 1 (up) clears it; other actions, such
    // as cancel, leave it unchanged.
    if ((event.getAction() == 0) || (event.getAction() == 2)) ModulePageLayout.getGalleryTouchStates(this.gallery.layout).set(this.gallery.index, Boolean.valueOf(true));
    else if (event.getAction() == 1)ModulePageLayout.getGalleryTouchStates(this.gallery.layout).set(this.gallery.index, Boolean.valueOf(false));
    // Returning false does not consume the event, so the gallery still handles the touch itself.
    return false;
  }
}
