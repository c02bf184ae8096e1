/*
 * On each selection, updates the view's current page and sets the page layout's at-start flag for
 * that view's slot: true at position 0 and false elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.component.ModulePageLayout;

public final class  SpinnerSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private ModulePageLayout layout;
  private ModuleGalleryView spinner;

  public SpinnerSelectedListener(ModulePageLayout layout, ModuleGalleryView spinner)
  {
    this.layout = layout;
    this.spinner = spinner;
  }

  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.spinner.setCurrentPage(position);
    // The slot is the view's index into the shared list, so the list must already hold an entry at
    // that index.
    if (position == 0) {  ModulePageLayout.getGalleryAtStartStates(this.layout).set(this.spinner.index, Boolean.valueOf(true));  }
    else  { ModulePageLayout.getGalleryAtStartStates(this.layout).set(this.spinner.index, Boolean.valueOf(false)); }
  }

  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
