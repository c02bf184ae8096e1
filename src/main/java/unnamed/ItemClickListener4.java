/*
 * Tap on an ordinary article row: reloads the list for that item by resetting to page 1, setting
 * the query's parentId to the item id, flagging a refresh and resetting the list before starting
 * the load task.
 */
package unnamed;

import android.view.View;

final class ItemClickListener4 implements View.OnClickListener
{
	private ArticleItem item;
	private ItemListAdapter2 adapter;
	
	ItemClickListener4(ItemListAdapter2 adapter, ArticleItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View v)
	{
		this.adapter.listView.setCurrentPage(this.adapter.listView, 1);
		(this.adapter.listView.getQuery(this.adapter.listView)).parentId = item.id;
		this.adapter.listView.setRefresh(this.adapter.listView, true);
		this.adapter.listView.resetList(this.adapter.listView);
		(new Thread(this.adapter.listView.getLoadTask(this.adapter.listView))).start();
	}
}
