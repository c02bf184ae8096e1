/*
 * Shares the app itself. It builds a share page URL from the SCID string resource and passes it,
 * together with the app name, to ActionHandler.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ShareAppClickListener implements View.OnClickListener
{
	  private OptionListAdapter adapter;

	  ShareAppClickListener(OptionListAdapter optionListAdapter)
	  {
		this.adapter = optionListAdapter;
	  }

	  public final void onClick(View view)
	  {
	    String url = "http://app.builder.example/m/s" + adapter.owner.getString(R.string.SCID) + ".aspx"; 
			
	    String appName = adapter.owner.getString(R.string.app_name);
	    ActionHandler.handle(adapter.owner, appName, url);
	  }
}
