/*
 * On click, hands the action of the third entry (index 2) in the info's entry group to
 * ActionHandler; the group needs at least three entries when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第三入口拦截器
 * 
 */
public final class ThirdEntryClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public ThirdEntryClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.entryGroup.entries.get(2).action, null);
    }
}
