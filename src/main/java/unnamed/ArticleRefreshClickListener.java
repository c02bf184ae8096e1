/*
 * Handles a tap on the weibo list's load-more row and starts a page load. It clears the list's
 * refresh flag, hides the row's title and summary and shows its loading part. It then calls
 * CListFullView.nextPage and starts the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListFullView;

final class ArticleRefreshClickListener implements View.OnClickListener {
    
    private ArticleListAdapter adapter = null;

    ArticleRefreshClickListener(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setRefresh(adapter.listView, false);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        view.findViewById(R.id.summary).setVisibility(View.GONE);
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        CListFullView.nextPage(adapter.listView);
        new Thread(CListFullView.getLoadTask(adapter.listView)).start();
    }
}
