/*
 * Builds the account-management screen: inflates the option layout, hands its ListView to the
 * activity, fills it with four labels, routes taps to AccountItemClickListener and sets the title
 * bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.ManageAccountActivity;

public final class AccountManageView extends RelativeLayout {
  /**
   * AccountItemClickListener starts its screens from this activity.
   */
  final ManageAccountActivity activity;

  public AccountManageView(ManageAccountActivity activity, Context context) {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.option, this);
    activity.optionList = (ListView) findViewById(R.id.optionlist);
    activity.optionList.setDividerHeight(1);
    // The label order here fixes the positions AccountItemClickListener switches on.
    activity.optionList.setAdapter(
      new ArrayAdapter<String>(
        activity,
        android.R.layout.simple_list_item_1,
        new String[] {
          activity.getString(R.string.changeusername),
          activity.getString(R.string.password),
          activity.getString(R.string.changeaccount),
          activity.getString(R.string.userinfo)
        }
      )
    );
    activity.optionList.setOnItemClickListener(new AccountItemClickListener(this, activity));
    activity.setTitleBar(getResources().getString(R.string.accountmanagement), null);
  }
}
