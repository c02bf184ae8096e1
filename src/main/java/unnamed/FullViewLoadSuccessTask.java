package unnamed;

import com.valrador.client2783702.view.CListFullView;
import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs when the reply's status reports failure. It shows the action dialog and a single message
 * row.
 */
final class FullViewLoadSuccessTask
  implements Runnable
{
  private FullViewLoadTask outer;
  private ActionDialogInfo page;
  private String message;

  FullViewLoadSuccessTask(FullViewLoadTask paramFullViewLoadTask, ActionDialogInfo paramActionDialogInfo, String paramString)
  {
    this.outer = paramFullViewLoadTask;
    this.page = paramActionDialogInfo;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    this.outer.view.showActionDialog(this.page);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.message);
    localArrayList.add(localHashMap);
    // Replaces the adapter with one row showing the status message. The entries and articles lists
    // are left unchanged.
    GridListAdapter localGridListAdapter = new GridListAdapter(CListFullView.getActivity(this.outer.view), localArrayList, R.layout.listresultitem, new String[] { "text" }, new int[] { R.id.loadingtext });
    CListFullView.getListView(this.outer.view).setAdapter(localGridListAdapter);
  }
}
