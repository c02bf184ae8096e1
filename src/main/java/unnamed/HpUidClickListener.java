/*
 * On click, dispatches an action of type 200009 whose parameter carries the user's uid, for
 * example "&hpUid=42" for uid 42; it leaves the view's request type unchanged.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 按用户 hpUid 跳转的拦截器
 * 
 */
public final class HpUidClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
	private CommentItem2 info;

	public HpUidClickListener(WeShopUserInfoView view, CommentItem2 info)
	{
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = "&hpUid=" + info.user.uid;
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
