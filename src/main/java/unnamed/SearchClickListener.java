/*
 * Turns the search box text into a URL action. The text is URL-encoded, substituted for the
 * {zhuiword} placeholder in the site's search URL, and handed to the action handler; any failure
 * is only printed.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

import java.net.URLEncoder;

public final class  SearchClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private ModuleSearchView holder;
  private AnimationHolder site;

  public SearchClickListener(ModulePageLayout layout, ModuleSearchView holder, AnimationHolder site)
  {
    this.layout = layout;
    this.holder = holder;
    this.site = site;
  }

  public final void onClick(View view)
  {
    try
    {
      // The one-argument encode uses the platform's default charset.
      String str = URLEncoder.encode(this.holder.searchText.getText().toString());/*编码*/
      str = this.site.searchUrl.replace("{zhuiword}", str);
      Url url = new Url(str);
      ActionItem action = new ActionItem(url);
      ActionHandler.handle(ModulePageLayout.getActivity(this.layout), action,null);/*转不同的东西的地方*/
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
