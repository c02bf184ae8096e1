/*
 * Tap handler that requests filter type 8: it records request type 232 on the user info view, then
 * runs a FilterRequestTask for an ActionItem of type 232 whose parameter is FilterType=8.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

public final class UserInfoFilter8Listener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public UserInfoFilter8Listener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		WeShopUserInfoView.setRequestType(this.userInfoView, 232);
		actionItem.actionParam = "FilterType=8";
		new FilterRequestTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1, null, null, null).execute();
	}
}
