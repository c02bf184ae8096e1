/*
 * On click, hands the action of the first item in the info's list group to ActionHandler; the list
 * must hold at least one item when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第一个列表拦截器
 * 
 */
public final class FirstListItemClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public FirstListItemClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.listGroup.items.get(0).action, null);
    }
}
