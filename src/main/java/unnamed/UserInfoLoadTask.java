/*
 * Loads user information through ImageUtils.loadUserInfo in the background. It then either starts
 * BaseActivity with the data, the extra params and the action item's identifiers, or binds a user
 * info view into a container. fetchUserInfo stores the result in userInfo and returns it, so
 * onPostExecute's argument and the field are the same object. The loading dialog shown by the
 * constructor is dismissed after the success, failed-status and null paths alike.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutRelative;
import com.valrador.client2783702.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
    private Context context;
    /**
     * Not used by the fetch; it travels to the next screen as the PlusParams extra, or to the
     * inline view through bind.
     */
    private String params;
    private ActionItem actionItem;
    /**
     * Below 0 shows the info inline, 0 starts BaseActivity, 1 starts it for result with request
     * code 60234, and above 1 only builds the intent.
     */
    private int displayMode;
    private ItemOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private UserInfoResult userInfo;
    private Intent intent;

    public UserInfoLoadTask(Context ctx, ActionItem item, String params, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.params = params;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchUserInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserInfoResult result = (UserInfoResult) obj;
        // A null result means loadUserInfo threw or returned null, and only the generic
        // errorstring6 text is shown.
        if (result != null) {
            if (result.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("UserInfo", userInfo);
                    this.intent.putExtra("PlusParams", params);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepInHistory the launched screen is flagged to leave no back-stack
                    // entry.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopUserInfoView infoView = new WeShopUserInfoView(context);
                    infoView.setLayoutParams(this.layoutParams);
                    // Inline display requires context to be a BaseActivity, because of this cast.
                    infoView.bind((BaseActivity) this.context, userInfo, this.params);
                    this.container.addView(infoView);
                }
            } else {
                ActionHandler.showError((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private UserInfoResult fetchUserInfo() {
        try {
            // Only the context shapes this request; the action item and params play no part in the
            // fetch.
            this.userInfo = ImageUtils.loadUserInfo(this.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.userInfo;
    }
}
