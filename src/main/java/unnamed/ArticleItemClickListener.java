package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListFullView;

/*
 * 各列表的列表项点击事件
 */
final class ArticleItemClickListener implements View.OnClickListener {
    
    private ArticleListAdapter adapter = null;
    private ArticleItem item = null;

    ArticleItemClickListener(ArticleListAdapter adapter, ArticleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Tapping an article reloads the list for its children. The page is reset to 1, the query
        // updated and refresh set before the load thread starts.
        CListFullView.setPage(adapter.listView, 1);
        CListFullView.getQuery(adapter.listView).parentId = item.id;
        CListFullView.setRefresh(adapter.listView, true);
        CListFullView.prepareReload(adapter.listView);
        new Thread(CListFullView.getLoadTask(adapter.listView)).start();
    }
}
