/*
 * Merges the page stored on a CListGridImgTxtView into its two item lists and its grid adapter.
 * With clear-on-load set both lists are emptied; otherwise a trailing loading placeholder is
 * removed from each. Navigation is then updated or initialised, and the page's grid entries, or
 * failing those its articles, are appended. Page 1 installs a new adapter and later pages reuse
 * the current one. Finally the loading flag is cleared, the activity is told the page loaded and
 * the progress dialog is dismissed.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class PageRefreshTask implements Runnable {
    private CListGridImgTxtView view;

    public PageRefreshTask(CListGridImgTxtView view) {
        this.view = view;
    }

    public final void run() {
        // ImageItemClickListener sets this flag so a tapped link replaces the current content.
        if (CListGridImgTxtView.isClearOnLoad(view)) {
            // 清空原有数据
            CListGridImgTxtView.getGridEntries(view).clear();
            CListGridImgTxtView.getArticleItems(view).clear();
        } else {
            // 去除末尾的加载中项
            if ((CListGridImgTxtView.getGridEntries(view).size() > 0)
                    && (CListGridImgTxtView.getGridEntries(view).get(CListGridImgTxtView.getGridEntries(view)
                    .size() - 1) instanceof GridLoadingItem)) {
                // The placeholder goes before new items are appended, e.g. [a, b, loading] plus
                // page entries [c, d] ends as [a, b, c, d].
                CListGridImgTxtView.getGridEntries(view).remove((CListGridImgTxtView.getGridEntries(view).size()) - 1);

                // In display mode 1 the adapter is pointed at the list and notified straight away.
                if (CListGridImgTxtView.getDisplayMode(view) == 1) {
                    ((ItemListAdapter) CListGridImgTxtView.getGridView(view).getAdapter()).items = CListGridImgTxtView.getGridEntries(view);
                    ((ItemListAdapter) CListGridImgTxtView.getGridView(view).getAdapter()).notifyDataSetChanged();
                }
            }
            // 去除末尾的加载中项
            if ((CListGridImgTxtView.getArticleItems(view).size() > 0)
                    && (CListGridImgTxtView.getArticleItems(view).get(CListGridImgTxtView.getArticleItems(view).size() - 1) instanceof ArticleLoadingItem)) {
                CListGridImgTxtView.getArticleItems(view).remove(CListGridImgTxtView.getArticleItems(view).size() - 1);
                if (CListGridImgTxtView.getDisplayMode(view) == 1) {
                    ((ImageGridAdapter) (CListGridImgTxtView.getGridView(view).getAdapter())).items = CListGridImgTxtView.getArticleItems(view);
                    ((ImageGridAdapter) (CListGridImgTxtView.getGridView(view).getAdapter())).notifyDataSetChanged();
                }
            }
        }

        // Tested after clearing, so a cleared view always takes the initNavigation branch.
        if ((CListGridImgTxtView.getGridEntries(view).size() > 0)
                || (CListGridImgTxtView.getArticleItems(view).size() > 0)) {
            CListGridImgTxtView.updateNavigation(view, CListGridImgTxtView.getPageData(view).navigation);
        } else {
            // 配置导航数据(引用)
            this.view.initNavigation(CListGridImgTxtView.getPageData(view).navigation);
        }


        // 设置数据(引用)
        if (CListGridImgTxtView.getPageData(view).entries.size() > 0)
        {
            // ListItem
            for (GridEntry e : (ArrayList<GridEntry>) CListGridImgTxtView.getPageData(view).entries) {
                // Grid entries take precedence: when the page has any, its articles are not added.
                CListGridImgTxtView.getGridEntries(view).add(e);
            }

            // 设置ListView Adapter
            if (CListGridImgTxtView.getPage(view) > 1) {
                // A later page reuses the current adapter; if it is not an ItemListAdapter the
                // cast throws, the exception is ignored and the adapter is left unchanged.
                try {
                    ItemListAdapter adapter = (ItemListAdapter) CListGridImgTxtView.getGridView(view).getAdapter();
                    adapter.items = CListGridImgTxtView.getGridEntries(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception exct) {
                    // ignore
                }
            } else {
                // Page 1 sets a new ItemListAdapter, which reads the view's entry list in its
                // constructor.
                CListGridImgTxtView.getGridView(view).setAdapter(new ItemListAdapter(this.view, CListGridImgTxtView.getActivity(view)));
            }

        } else if (CListGridImgTxtView.getPageData(view).articles.size() > 0)
        {
            // ImageItem
            for (ArticleItem k : (ArrayList<ArticleItem>) CListGridImgTxtView.getPageData(view).articles) {
                CListGridImgTxtView.getArticleItems(view).add(k);
            }

            // 设置ImageList Adapter
            if (CListGridImgTxtView.getPage(view) > 1) {
                try {
                    ImageGridAdapter adapter = ((ImageGridAdapter) (CListGridImgTxtView.getGridView(view).getAdapter()));
                    adapter.items = CListGridImgTxtView.getArticleItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // ignore
                }
            } else {
                // A new ImageGridAdapter likewise takes the view's article list on page 1.
                CListGridImgTxtView.getGridView(view).setAdapter(new ImageGridAdapter(this.view, CListGridImgTxtView.getActivity(view)));
            }
        }

        // 设置当前加载状态为false
        CListGridImgTxtView.setLoading(view, false);
        // The loading flag set by DataLoadTask is cleared before the activity is told the page has
        // loaded.
        CListGridImgTxtView.getActivity(view).onPageLoaded(CListGridImgTxtView.getPageData(view));
        CListGridImgTxtView.getProgressDialog(view).dismiss();


    }

}
