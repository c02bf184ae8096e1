/*
 * On click, hands the action of the info's primary group to ActionHandler with a null third
 * argument, reading it when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第三操作拦截器
 * 
 */
public final class TertiaryActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private CommentItem2 info;

	public TertiaryActionClickListener(WeShopUserInfoView view, CommentItem2 info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.primaryGroup.action, null);
	}
}
