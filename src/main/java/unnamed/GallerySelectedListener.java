/*
 * Keeps the page layout's at-start flag for one gallery in step with its selection: true when item
 * 0 is selected and false for any other item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.component.ModulePageLayout;

final class  GallerySelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private GalleryLayout gallery;

  GallerySelectedListener(GalleryLayout gallery, ModulePageLayout layout)
  {
    this.gallery = gallery;
  }

  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // A call to onNothingSelected leaves the flag as it was.
    if (position == 0) ModulePageLayout.getGalleryAtStartStates(this.gallery.layout).set(this.gallery.index, Boolean.valueOf(true));
    else
      ModulePageLayout.getGalleryAtStartStates(this.gallery.layout).set(this.gallery.index, Boolean.valueOf(false));
  }

  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
