/*
 * Scroll callback that pages the full view. When the last item of a list longer than the visible
 * area comes into view, it starts loading the next page, at most once per first-visible position.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListFullView;

public final class GalleryScrollListener
  implements ScrollCallback
{
  private CListFullView view;

  public GalleryScrollListener(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the list is scrolled to its end
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastScrollPosition(this.view)))
    {
      // Recording the position stops repeat callbacks from starting another load: first 20,
      // visible 5 and total 25 passes once, and a later call at 20 is ignored.
      CListFullView.setLastScrollPosition(this.view, firstVisibleItem);
      // A load starts only while pages remain and none is running; the refresh flag is cleared and
      // the footer stays visible until the refresh task hides it.
      if ((CListFullView.getCurrentPage(this.view) < CListFullView.getPageCount(this.view)) && (!CListFullView.isLoading(this.view)))
      {
        CListFullView.setRefresh(this.view, false);
        CListFullView.nextPage(this.view);
        CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadTask(this.view)).start();
      }
    }
  }
}
