/*
 * Opens LocalSettingsActivity when its row is tapped. The adapter is held only so the owning
 * option-list activity can serve as the launch context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener
{
	  private OptionListAdapter adapter ;

	  LocalSettingsClickListener(OptionListAdapter optionListAdapter)
	  {
		this.adapter= optionListAdapter;
	  }

	  public final void onClick(View view)
	  {
	    Intent intent = new Intent(adapter.owner, LocalSettingsActivity.class);
	    adapter.owner.startActivity(intent);
	  }
}
