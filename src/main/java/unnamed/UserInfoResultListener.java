package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * Handles an activity result for the user-info view.
 *
 * <p>Depending on the view's request type, this listener triggers
 * different follow-up actions:
 * <ul>
 *   <li>{@code 232} – refresh the user-info view.</li>
 *   <li>{@code 200009} – reload the user info in the background.</li>
 *   <li>If the result came with {@code isFromUserInfo}, finishes the activity.</li>
 * </ul>
 *
 * @see UserInfoLoadRunnable  loads user info for the 200009 branch
 */
public final class UserInfoResultListener implements ActivityResultListener {

    /**
     * Package-visible so UserInfoLoadRunnable can reach the view.
     */
    final WeShopUserInfoView view;

    public UserInfoResultListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 60234 is handled; other codes are ignored.
        if (requestCode == 60234) {
            // 如果来自用户信息页面，则关闭当前页面。
            if (resultCode == 10099) {
                // data can be null when a result carries no intent. Finish happens only when both
                // code 10099 and the flag are set.
                if (data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                    WeShopUserInfoView.getActivity(view).finish();
                }
            }

            // The request-type checks run even after finish was requested, so a refresh or reload
            // can still start.
            if (WeShopUserInfoView.getRequestType(view) == 232) {
                // 刷新界面
                WeShopUserInfoView.refresh(view);
            }

            if (WeShopUserInfoView.getRequestType(view) == 200009) {
                // 重新加载用户信息
                new Thread(new UserInfoLoadRunnable(this)).start();
            }
        }
    }

}
