/*
 * Merges the latest fetched page into the full view's entry or article list and binds that list to
 * the list view. A refresh empties both lists first; otherwise new items are appended after the
 * existing ones. Entries take priority, and articles are used only when the page has no entries.
 * Page 1 gets a new adapter, while later pages repoint the adapter that is already attached.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CListFullView;

import java.util.ArrayList;

public final class FullViewRefreshTask
  implements Runnable
{
  private CListFullView view;

  public FullViewRefreshTask(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // The footer that the scroll listener shows while the next page loads is hidden here first.
    CListFullView.getFooterView(this.view).setVisibility(View.GONE);
    if (CListFullView.isRefreshing(this.view))
    {
      CListFullView.getEntries(this.view).clear();
      CListFullView.getArticles(this.view).clear();
    }
    else
    {
      // When the last entry is a loading item and there is only one page, the attached adapter is
      // pointed at the entries list and redrawn.
      if ((CListFullView.getEntries(this.view).size() > 0) && (CListFullView.getEntries(this.view).get(-1 + CListFullView.getEntries(this.view).size()) instanceof WeiboLoadingItem) && (CListFullView.getPageCount(this.view) == 1))
      {
        WeiboListAdapter adapter = (WeiboListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getEntries(this.view);
        adapter.notifyDataSetChanged();
      }
      if ((CListFullView.getArticles(this.view).size() > 0) && (CListFullView.getArticles(this.view).get(-1 + CListFullView.getArticles(this.view).size()) instanceof ArticleHeaderItem) && (CListFullView.getPageCount(this.view) == 1))
      {
        ArticleListAdapter adapter = (ArticleListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getArticles(this.view);
        adapter.notifyDataSetChanged();
      }
    }
    if (CListFullView.getPageData(this.view).entries.size() > 0)
    {
      for (GridEntry entry : (ArrayList<GridEntry>)CListFullView.getPageData(this.view).entries)
      {
        CListFullView.getEntries(this.view).add(entry);
      }
      // On later pages a cast failure, for example when an article adapter is attached, is caught,
      // and the list keeps its current adapter.
      if (CListFullView.getCurrentPage(this.view) > 1)
      {
        try
        {
          WeiboListAdapter adapter = (WeiboListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getEntries(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // A page number of 1 or lower attaches a new adapter built from the view, its activity,
        // its callback and the entries list.
        CListFullView.getListView(this.view).setAdapter(new WeiboListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getCallback(this.view), CListFullView.getEntries(this.view)));
      }
    }
    else if (CListFullView.getPageData(this.view).articles.size() > 0)
    {
      for (ArticleItem article : (ArrayList<ArticleItem>)CListFullView.getPageData(this.view).articles)
      {
        CListFullView.getArticles(this.view).add(article);
      }
      if (CListFullView.getCurrentPage(this.view) > 1)
      {
        try
        {
          ArticleListAdapter adapter = (ArticleListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getArticles(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.view).setAdapter(new ArticleListAdapter(this.view, CListFullView.getActivity(this.view), CListFullView.getCallback(this.view), CListFullView.getArticles(this.view)));
      }
    }
    // Reached on every path, including a page with neither entries nor articles, so refresh and
    // loading state are reset each time.
    CListFullView.finishRefresh(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
