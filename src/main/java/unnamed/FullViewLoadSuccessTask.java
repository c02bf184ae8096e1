/*
 * Runs through the view's handler after a load returns a failed status. It shows that status as an
 * action dialog, then replaces the list's adapter with a single row that holds the status message.
 */
package unnamed;

import com.valrador.client2783702.view.CListFullView;
import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewLoadSuccessTask
  implements Runnable
{
  private FullViewLoadTask outer;
  private ActionDialogInfo page;
  private String message;

  FullViewLoadSuccessTask(FullViewLoadTask outer, ActionDialogInfo page, String message)
  {
    this.outer = outer;
    this.page = page;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.outer.view.showActionDialog(this.page);
    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    // The "text" key matches the adapter's from-array, so the message lands in R.id.loadingtext.
    row.put("text", this.message);
    rows.add(row);
    GridListAdapter adapter = new GridListAdapter(CListFullView.getActivity(this.outer.view), rows, R.layout.listresultitem, new String[] { "text" }, new int[] { R.id.loadingtext });
    CListFullView.getListView(this.outer.view).setAdapter(adapter);
  }
}
