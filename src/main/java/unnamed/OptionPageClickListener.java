/*
 * Opens the options page. It builds an ActionItem with id 700, mode 0, type 3, value "3" and the
 * option string as a shown title, then passes it to ActionHandler with the owning activity.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class OptionPageClickListener  implements View.OnClickListener
{
	  private OptionListAdapter adapter;

	  OptionPageClickListener(OptionListAdapter optionListAdapter)
	  {
		this.adapter = optionListAdapter;
	  }

	  public final void onClick(View view)
	  {
		  ActionItem ai = new ActionItem();
		  ai.id = 700;
		  ai.title = adapter.owner.getString(R.string.option);
		  ai.mode = 0;
		  ai.type = 3;
		  ai.value = "3"; 
		  ai.showTitle = true;
		  ActionHandler.handle(adapter.owner, ai, null);
	  }
}
