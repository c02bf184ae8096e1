/*
 * Displays a loaded module page. A page with HTML goes to the web view; any other page goes to the
 * native content layout, which gets the page's background and its modules. The content-shown step
 * runs in both cases.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ModulePageView;

public final class PageRefreshTask2 implements Runnable
{
	private ModulePageView pageView;
	
	public PageRefreshTask2(ModulePageView view)
	{
		pageView = view;
	}
	
	@Override
	public final void run()
	{
		// html must not be null. Any non-empty markup takes the web view path.
		if (!ModulePageView.getPageData(pageView).html.equals(""))
		{
			ModulePageView.getContentLayout(pageView).setVisibility(View.GONE);
			ModulePageView.getWebView(pageView).setVisibility(View.VISIBLE);
			// The base URL is the API URL resolved from an empty path, and relative links in the
			// HTML resolve against it.
			ModulePageView.getWebView(pageView).loadDataWithBaseURL(RequestUrlBuilder.resolveApiUrl(ModulePageView.getActivity(pageView), ""), ModulePageView.getPageData(pageView).html, "text/html", "utf-8", "");
		}
		else
		{
			ModulePageView.getWebView(pageView).setVisibility(View.GONE);
			ModulePageView.getContentLayout(pageView).setVisibility(View.VISIBLE);
			// A color of 0 leaves the layout's current background in place.
			if (ModulePageView.getPageData(pageView).backgroundColor != 0)
				ModulePageView.getContentLayout(pageView).setBackgroundColor(ModulePageView.getPageData(pageView).backgroundColor);
			// An image is fetched only when one is named, and IconFetchTask loads it
			// asynchronously onto the layout.
			if (ModulePageView.getPageData(pageView).backgroundImage != null && !ModulePageView.getPageData(pageView).backgroundImage.equals(""))
				new IconFetchTask(ModulePageView.getActivity(pageView), ModulePageView.getContentLayout(pageView), ModulePageView.getPageData(pageView).backgroundImage).execute();
			ModulePageView.getModuleLoader(pageView).addModulePage(ModulePageView.getPageData(pageView), null);
			// Only this branch clears the loading flag; the HTML branch leaves it set.
			ModulePageView.setLoading(pageView, false);
		}
		ModulePageView.onContentShown(pageView);
	}
}
