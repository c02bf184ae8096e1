/*
 * Records 200009 as the user-info view's request type, then has the activity's image loader show
 * the user's avatar in the given round image view. The avatar URL is read from info.user when run
 * executes, not when the object is built.
 */
package unnamed;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 头像异步加载线程
 * 
 */
public final class AvatarLoadRunnable implements Runnable
{
	private WeShopUserInfoView view;
    private CommentItem2 info;
    private RoundImageView avatar;
    
    public AvatarLoadRunnable(WeShopUserInfoView view, CommentItem2 info, RoundImageView avatar)
    {
        this.view = view;
        this.info = info;
        this.avatar = avatar;
    }
    
    @Override
    public final void run()
    {
        WeShopUserInfoView.setRequestType(view, 200009);

        // Every size argument is AppUtils.dipToPx of 70 for the same activity, so the loaded image
        // and the display size match in both directions.
        WeShopUserInfoView.getActivity(view).imageLoader.displayImage(WeShopUserInfoView.getActivity(view),
                ImageUtils.loadImage(WeShopUserInfoView.getActivity(view), info.user.avatarUrl, AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F)),
                avatar, null, AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), AppUtils.dipToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
    }
}
