/*
 * Runs through the list view's handler after LoadTask fetched favorites. It clears both entry
 * lists, stores the new result and calls refreshList, so the rebuild starts from empty lists.
 */
package unnamed;

final class ApplyResultTask implements Runnable
{

	private LoadTask loadTask;
	private FavListResult result;
	
	ApplyResultTask(LoadTask loadTask, FavListResult result)
	{
		this.loadTask = loadTask;
		this.result = result;
	}
	
	public final void run()
	{
		loadTask.listener.listView.getGridEntries(loadTask.listener.listView).clear();
		loadTask.listener.listView.getArticleItems(loadTask.listener.listView).clear();
		loadTask.listener.listView.setResult(loadTask.listener.listView, this.result);
		loadTask.listener.listView.refreshList(loadTask.listener.listView);
	}
	
}
