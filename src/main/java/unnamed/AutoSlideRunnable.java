/*
 * Slides a gallery back and forth on a timer. Every three seconds it clears the gallery's slot in
 * the page layout's shared touch-state list, steps one item, and reverses direction at either end.
 * The holder's scrollEnabled flag holds the current direction.
 */
package unnamed;

import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class  AutoSlideRunnable
  implements Runnable
{
  private ModulePageLayout layout;
  private ModuleGalleryView holder;
  private ArrayList items;
  
  public AutoSlideRunnable(ModulePageLayout layout,ModuleGalleryView holder,ArrayList items)
  {
    this.layout = layout;
    this.holder = holder;
    this.items = items;
  }

  /**
   * Moves the gallery one item every 3 seconds until the thread is interrupted.
   */
  public final void run()
  {
    while (true)
   {
      // An interrupt restores the thread's interrupt flag and ends the loop; it is the only exit.
      try
       { Thread.sleep(3000L); } 
      catch (InterruptedException e)
       { Thread.currentThread().interrupt(); return; }

      /*是否在拉动*/
     ModulePageLayout.getGalleryTouchStates(this.layout).set(this.holder.index, Boolean.valueOf(false));
      int position = holder.gallery.getSelectedItemPosition();
      if (this.holder.scrollEnabled) /*向左滑*/
        this.holder.gallery.scrollToPrevious();
      else/*向右滑*/
        this.holder.gallery.scrollToNext();

      // The position is read before the step. With 5 items moving right, the direction flips once
      // position 4 is seen; moving left, it flips once position 0 is seen.
      if ((this.holder.scrollEnabled && position <= 0) || (!this.holder.scrollEnabled && position >= this.items.size() - 1))
        this.holder.scrollEnabled = (!this.holder.scrollEnabled);

     }
  }
}
