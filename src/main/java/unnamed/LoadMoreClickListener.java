/*
 * Tells its XListView to start loading more items on any click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.XListView;

public final class LoadMoreClickListener implements View.OnClickListener {
   private XListView listView;

   public LoadMoreClickListener(XListView listView) {
      this.listView = listView;
   }

   @Override
   public final void onClick(View view) {
      this.listView.startLoadMore();
   }
}
