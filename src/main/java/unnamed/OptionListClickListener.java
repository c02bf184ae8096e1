/*
 * Opens OptionListActivity for a result with request code 60234, marking the launch as extended
 * and as coming from the user-info view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.OptionListActivity;
import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 设置列表拦截器
 * 
 */
public final class OptionListClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	
	public OptionListClickListener (WeShopUserInfoView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
        Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);

        // The HideAccount extra is true for "1" and false for "0"; any other value leaves it out.
        // getHideAccount must not return null, since equals is called on its result.
        if (WeShopUserInfoView.getHideAccount(view).equals("1"))
        {
            intent.putExtra("HideAccount", true);
        }
        else if (WeShopUserInfoView.getHideAccount(view).equals("0"))
        {
            intent.putExtra("HideAccount", false);
        }

        WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
    }
}
