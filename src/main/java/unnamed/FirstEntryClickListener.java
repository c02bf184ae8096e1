/*
 * On click, hands the action of the first entry in the info's entry group to ActionHandler. The
 * group must hold at least one entry when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第一入口拦截器
 * 
 */
public final class FirstEntryClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public FirstEntryClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.entryGroup.entries.get(0).action, null);
    }
}
