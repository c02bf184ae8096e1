/*
 * On click, hands the action of the third item (index 2) in the info's list group to
 * ActionHandler; the list needs at least three items when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第三个列表拦截器
 * 
 */
public final class ThirdListItemClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public ThirdListItemClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.listGroup.items.get(2).action, null);
    }
}
