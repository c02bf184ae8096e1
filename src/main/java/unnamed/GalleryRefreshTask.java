/*
 * Merges the fetched gallery page into the view's entry and article lists, updates the header from
 * the page's navigation data, and binds the lists to the list view. A refresh empties both lists;
 * otherwise a trailing placeholder item is stripped from each list first. Entries win when a page
 * has both kinds of item. Page 1 builds a new adapter and later pages repoint the attached one.
 * The activity is told about the page before the loading flag clears.
 */
package unnamed;

import com.valrador.client2783702.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryRefreshTask implements Runnable
{
    private CListGalleryView view;

    public GalleryRefreshTask(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        if (CListGalleryView.isRefreshing(this.view))
        {
            CListGalleryView.getEntries(this.view).clear();
            CListGalleryView.getArticles(this.view).clear();
        }
        else
        {
            // drop the trailing placeholder item before appending the next page
            if ((CListGalleryView.getEntries(this.view).size() > 0) && (CListGalleryView.getEntries(this.view).get(CListGalleryView.getEntries(this.view).size() - 1) instanceof GalleryLoadingItem))
            {
                CListGalleryView.getEntries(this.view).remove(-1 + CListGalleryView.getEntries(this.view).size());
                // With a single page the adapter is redrawn at once, so the removed placeholder
                // disappears from the list.
                if (CListGalleryView.getPageCount(this.view) == 1)
                {
                    GalleryAdapter2 adapter = (GalleryAdapter2)CListGalleryView.getListView(this.view).getAdapter();
                    adapter.items = CListGalleryView.getEntries(this.view);
                    adapter.notifyDataSetChanged();
                }
            }
            // Articles get the same handling, with the footer item as their placeholder and the
            // image adapter as their adapter.
            if ((CListGalleryView.getArticles(this.view).size() > 0) && (CListGalleryView.getArticles(this.view).get(-1 + CListGalleryView.getArticles(this.view).size()) instanceof GalleryFooterItem))
            {
                CListGalleryView.getArticles(this.view).remove(-1 + CListGalleryView.getArticles(this.view).size());
                if (CListGalleryView.getPageCount(this.view) == 1)
                {
                    GalleryImageAdapter imageAdapter = (GalleryImageAdapter)CListGalleryView.getListView(this.view).getAdapter();
                    imageAdapter.items = CListGalleryView.getArticles(this.view);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        // When both lists are empty, as after a refresh, the header is set up from the navigation
        // data; otherwise the existing header is refreshed with it.
        if ((CListGalleryView.getEntries(this.view).size() <= 0) && (CListGalleryView.getArticles(this.view).size() <= 0))
        {
            this.view.setupHeader(CListGalleryView.getPageData(this.view).navigation);
        }
        else
        {
            CListGalleryView.refreshHeader(this.view, CListGalleryView.getPageData(this.view).navigation);
        }
        // The check uses the page's own lists rather than the accumulated ones, so a page with no
        // entries falls through to articles.
        if (CListGalleryView.getPageData(this.view).entries.size() > 0)
        {
            for (GridEntry entry : (ArrayList<GridEntry>)CListGalleryView.getPageData(this.view).entries)
            {
                CListGalleryView.getEntries(this.view).add(entry);
            }
            int total = CListGalleryView.getPageData(this.view).pageInfo.total;
            CListGalleryView.getCurrentPage(this.view);
            if (CListGalleryView.getCurrentPage(this.view) > 1)
            {
                // If an image adapter is attached, the cast fails, the exception is caught, and
                // the list keeps its current adapter.
                try
                {
                    GalleryAdapter2 adapter = (GalleryAdapter2)CListGalleryView.getListView(this.view).getAdapter();
                    adapter.items = CListGalleryView.getEntries(this.view);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // A page number of 1 or lower gets a new adapter, which reads the entries list
                // from the view, plus a selection listener built from this page's data.
                CListGalleryView.getListView(this.view).setAdapter(new GalleryAdapter2(this.view, CListGalleryView.getActivity(this.view)));
                CListGalleryView.getListView(this.view).setOnItemSelectedListener(new GalleryPageScrollListener(this.view, CListGalleryView.getPageData(this.view)));
            }
        }
        else if (CListGalleryView.getPageData(this.view).articles.size() > 0)
        {
            for (ArticleItem article : (ArrayList<ArticleItem>)CListGalleryView.getPageData(this.view).articles)
            {
                CListGalleryView.getArticles(this.view).add(article);
            }
            int total = CListGalleryView.getPageData(this.view).pageInfo.total;
            CListGalleryView.getCurrentPage(this.view);
            if (CListGalleryView.getCurrentPage(this.view) > 1)
            {
                try
                {
                    GalleryImageAdapter imageAdapter = (GalleryImageAdapter)CListGalleryView.getListView(this.view).getAdapter();
                    imageAdapter.items = CListGalleryView.getArticles(this.view);
                    imageAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // The first article page attaches a new image adapter built from the view and its
                // activity.
                CListGalleryView.getListView(this.view).setAdapter(new GalleryImageAdapter(this.view, CListGalleryView.getActivity(this.view)));
            }
        }
        // The activity receives the page data even when the page carried no entries or articles.
        CListGalleryView.getActivity(this.view).onPageLoaded(CListGalleryView.getPageData(this.view));
        CListGalleryView.setLoading(this.view, false);
    }
}
