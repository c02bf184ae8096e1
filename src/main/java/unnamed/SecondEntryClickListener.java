/*
 * On click, hands the action of the second entry (index 1) in the info's entry group to
 * ActionHandler; the group needs at least two entries when the click happens.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 第二入口拦截器
 * 
 */
public final class SecondEntryClickListener implements View.OnClickListener
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    
    public SecondEntryClickListener(WeShopUserInfoView view, CommentItem2 info)
    {
        this.view = view;
        this.info = info;
    }
    
    @Override
	public final void onClick(View v)
    {
        ActionHandler.handle(WeShopUserInfoView.getActivity(view), info.entryGroup.entries.get(1).action, null);
    }
}
