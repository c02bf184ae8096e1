package unnamed;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener
{
	private ArticleItem item;
	private ItemListAdapter2 adapter;
	
	ActionClickListener3(ItemListAdapter2 adapter, ArticleItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	/**
	 * Runs the single action first. The item is then removed when the action code is 402, or when
	 * the item type is 4 and the action mode is 1. The list then gets a new adapter.
	 */
	public final void onClick(View v)
	{
		ActionHandler.handle(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
		if ( ((ActionItem)this.item.actions.get(0)).code == 402 || (this.item.type == 4 && ((ActionItem)this.item.actions.get(0)).mode == 1) ) 
		{
			this.adapter.listView.getArticleItems(this.adapter.listView).remove(this.item);
			this.adapter.listView.getListView(this.adapter.listView).setAdapter(new ItemListAdapter2(this.adapter.listView, this.adapter.activity, this.adapter.listView.getAdapterCallback(this.adapter.listView), this.adapter.listView.getArticleItems(this.adapter.listView)));
		}
	}
}
