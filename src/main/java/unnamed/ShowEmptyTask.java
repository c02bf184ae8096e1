package unnamed;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowEmptyTask implements Runnable
{

	private SearchTask2 searchTask;
	private ActionDialogInfo page;
	private String text;
	
	ShowEmptyTask(SearchTask2 searchTask, ActionDialogInfo page, String text)
	{
		this.searchTask = searchTask;
		this.page = page;
		this.text = text;
	}
	
	public final void run()
	{
		// Replaces the list with one message row after an unsuccessful load. It first shows the
		// status page on the activity, then sets a one-row GridListAdapter whose "text" key fills
		// the loadingtext view of listresultitem.
		this.searchTask.listView.showStatus(this.searchTask.listView.getActivity(this.searchTask.listView), this.page);
		ArrayList data = new ArrayList();
		HashMap temp = new HashMap();
	    temp.put("text", this.text);
	    data.add(temp);
		
		GridListAdapter adapter = new GridListAdapter(this.searchTask.listView.getActivity(this.searchTask.listView), data, R.layout.listresultitem, 
				new String[] { "text" }, new int[] { R.id.loadingtext });
		this.searchTask.listView.getListView(this.searchTask.listView).setAdapter(adapter);
	}
	
}
