/*
 * Inflates the option layout into this view and stores its ListView in the activity's optionList
 * field with 1-pixel dividers. Only after that field is set does it call initOptionList on the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.OptionListActivity;

public final class OptionListView extends RelativeLayout
{
  public OptionListView(OptionListActivity activity, Context context)
  {
	super(context);
	inflate(context, R.layout.option, this);
	activity.optionList = ((ListView)findViewById(R.id.optionlist));
	activity.optionList.setDividerHeight(1);
    OptionListActivity.initOptionList(activity);  
  }
}
