/*
 * On click, sets the entry group's action type to 200010 and dispatches that action. The change is
 * made on the action object held in info, so it stays after the click.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 入口分组动作拦截器
 * 
 */
public final class SpecialEntryClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public SpecialEntryClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        info.entryGroup.action.type = 200010;
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.entryGroup.action, null);
    }
}
