/*
 * Loads receiver information through ImageUtils.loadReceiverInfo in the background. It then either
 * starts BaseActivity with that data and the action item's identifiers as extras, or binds a
 * receiver address management view into a container. The loading dialog appears on construction
 * and is dismissed after any outcome. fetchReceiverInfo stores the response in receiverInfo and
 * returns it, so the result argument and the field refer to the same object.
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
import com.valrador.client2783702.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * Below 0 shows the data inline, 0 starts BaseActivity, 1 starts it for result with request
     * code 60234, and above 1 only builds the intent.
     */
    private int displayMode;
    private ItemOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private AddressResponse receiverInfo;
    private Intent intent;

    public ReceiverAddressLoadTask(Context ctx, ActionItem item, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AddressResponse result = (AddressResponse) obj;
        // A null result means the load threw or returned null, and only the generic errorstring6
        // text is shown.
        if (result != null) {
            if (result.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ReceiverInfo", receiverInfo);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepInHistory) {
                        // Without keepInHistory the launched screen is flagged to leave no
                        // back-stack entry.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopReceiverAddressMgtView addressMgtView = new WeShopReceiverAddressMgtView(context);
                    addressMgtView.setLayoutParams(this.layoutParams);
                    // The inline view is bound with the fetched data only; unlike the other inline
                    // views in these tasks, it is not given the action item.
                    addressMgtView.bind((BaseActivity) this.context, receiverInfo);
                    this.container.addView(addressMgtView);
                }
            } else {
                // Error paths cast context to Activity, so an Activity context is required.
                ActionHandler.showError((Activity) this.context, result.status.message, result.status);
            }
        } else {
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private AddressResponse fetchReceiverInfo() {
        try {
            // Takes only the context: neither the action item nor any extra parameters shape this
            // request.
            this.receiverInfo = ImageUtils.loadReceiverInfo(this.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.receiverInfo;
    }
}
