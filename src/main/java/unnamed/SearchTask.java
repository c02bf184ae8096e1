/*
 * Fetches one page of shop search results and reports the outcome through the shop-home view's
 * handler. The run method builds the request URL from the view's request item, the current page
 * and the stored filters, then parses the reply into a SearchResult. It updates the view's item
 * lists and paging, then posts a success, failure or error runnable. The view field is
 * package-visible so those runnables reach the same view.
 */
package unnamed;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchTask implements Runnable
{
    final WeShopShopHomeView view;

    private long categoryId;
    private String tag;
    private String keywords;
    
    public SearchTask(WeShopShopHomeView view, long categoryId, String tag, String keywords)
    {
        this.view = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopShopHomeView.getActivity(view);
            String urlString = WeShopShopHomeView.getRequestItem(view).actionParam;
            long categoryId = this.categoryId;
            String tag = this.tag;
            String keywords = this.keywords;
            int currentPage = WeShopShopHomeView.getCurrentPage(view);
            // Only keywords are URL-encoded: actionParam "a=1", cid 5, tag "new", keywords "red
            // shoe" and page 2 give
            // "?a=1&cid=5&tag=new&keywords=red+shoe&CurrentPage=2&PageSize=20" before the shared
            // query string. Null keywords make encode throw, which ends in the error runnable.
            String requestUrl = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/shop/WsSearchItems." + RequestUrlBuilder.responseFormat
                    + "?" + urlString + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords)
                    + "&CurrentPage=" + currentPage + "&PageSize=20" + RequestUrlBuilder.buildQueryString(activity);
            SearchResult searchResult = new SearchResult(HttpClient.request(activity, requestUrl, 0, true, false));
            if (searchResult.status.success)
            {
            	WeShopShopHomeView.getAllItems(view).addAll(searchResult.items);
            	// On a refresh the display list is rebuilt from every item gathered so far;
            	// otherwise it holds only this page's items.
            	if (WeShopShopHomeView.isRefresh(view))
                {
            		WeShopShopHomeView.setDisplayList(view, WeShopShopHomeView.toDisplayList(view, WeShopShopHomeView.getAllItems(view)));
            		WeShopShopHomeView.setRefresh(view, false);
                }
                else
                {
                	WeShopShopHomeView.setDisplayList(view, WeShopShopHomeView.toDisplayList(view, searchResult.items));
                }

            	WeShopShopHomeView.setCurrentPage(view, searchResult.paging.currentPage);
            	WeShopShopHomeView.setPageCount(view, searchResult.paging.pageCount);
                
                // Paging comes from the reply, so a current page of 3 with a page count of 3 marks
                // the list's last page.
                if (WeShopShopHomeView.getCurrentPage(view) == WeShopShopHomeView.getPageCount(view))
                {
                	WeShopShopHomeView.getListView(view).lastPage = true;
                }
                else
                {
                	WeShopShopHomeView.getListView(view).lastPage = false;
                }

                WeShopShopHomeView.setRefresh(view, false);
                
                WeShopShopHomeView.getHandler(view).post(new SearchSuccessRunnable(this));
            }
            else
            {
            	WeShopShopHomeView.getHandler(view).post(new SearchFailureRunnable(this, searchResult));
            }
        }
        catch (Exception e)
        {
        	// Any exception from the network call, from parsing or from the view updates lands
        	// here.
        	WeShopShopHomeView.getHandler(view).post(new SearchErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
