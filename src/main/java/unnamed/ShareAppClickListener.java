package unnamed;

import android.content.Intent;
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
	    // Shares the app's name and page through the apps that can send text.
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setType("text/plain");
	    share.putExtra(Intent.EXTRA_SUBJECT, appName);
	    share.putExtra(Intent.EXTRA_TEXT, appName + " " + url);
	    adapter.owner.startActivity(Intent.createChooser(share, adapter.owner.getString(R.string.share)));
	  }
}
