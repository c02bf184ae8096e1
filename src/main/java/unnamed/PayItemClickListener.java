/*
 * Click listener for one row of PayListAdapter: it reads the row's pay type from the adapter's
 * item list and starts a PayOrderTask for the activity's order ids. Each known type decides what
 * must happen first, such as checking that a helper app is installed or showing a progress dialog
 * that the task dismisses later. Types other than 1 to 5 do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

/**
 * 支付条目点击监听器
 */
final class PayItemClickListener implements View.OnClickListener {
    private PayListAdapter adapter;
    private int position;

    PayItemClickListener(PayListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position captured when the row was bound is looked up again on each click, so the
        // listener acts on whatever item sits at that index in the shared list.
        switch (((PayItem) this.adapter.items.get(this.position)).payType) {
            case 1:
                // Type 1 goes ahead only if InstallDialogHelper.checkInstalled returns true, and
                // it shows no progress dialog of its own here.
                if (new InstallDialogHelper(this.adapter.activity).checkInstalled()) {
                    PayOrderTask p = new PayOrderTask(this.adapter.activity,
                            WeShopPayActivity.getOrderIds(this.adapter.activity),
                            WeShopPayActivity.getOrderId(this.adapter.activity),
                            this.adapter.context, ((PayItem) this.adapter.items.get(this.position)).payType);
                    p.execute();
                }
                break;
            case 2:
                // Types 2 to 4 differ only in the message of the progress dialog they store on the
                // activity before the request. After a successful request, PayOrderTask's result
                // handler dismisses that dialog through dismissProgressDialog.
                WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(this.adapter.activity,
                        "", adapter.activity.getString(R.string.paying)));
                PayOrderTask p = new PayOrderTask(this.adapter.activity,
                        WeShopPayActivity.getOrderIds(this.adapter.activity),
                        WeShopPayActivity.getOrderId(this.adapter.activity),
                        this.adapter.context, ((PayItem) this.adapter.items.get(this.position)).payType);
                p.execute();
                break;
            case 3:
                WeShopPayActivity.setProgressDialog(adapter.activity,
                        ProgressDialog.show(this.adapter.activity,
                                "", adapter.activity.getString(R.string.loadingstring3)));
                PayOrderTask pp =
                        new PayOrderTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity),
                                WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context,
                                ((PayItem) this.adapter.items.get(this.position)).payType);
                pp.execute();
                break;
            case 4:
                WeShopPayActivity.setProgressDialog(adapter.activity,
                        ProgressDialog.show(this.adapter.activity,
                                "", adapter.activity.getString(R.string.loadingstring3)));
                PayOrderTask p3 = new PayOrderTask(this.adapter.activity,
                        WeShopPayActivity.getOrderIds(this.adapter.activity),
                        WeShopPayActivity.getOrderId(this.adapter.activity),
                        this.adapter.context, ((PayItem) this.adapter.items.get(this.position)).payType);
                p3.execute();
                break;
            case 5:
                // Type 5 checks on every click whether the package named by the AppPackageName
                // string is installed and stores the answer on the activity. It then either shows
                // a paying dialog and starts the request, or asks the activity to prompt for
                // installation.
                WeShopPayActivity.setAppInstalled(adapter.activity,
                        WeShopPayActivity.checkAppInstalled(adapter.activity, adapter.activity,
                                adapter.activity.getString(R.string.AppPackageName)));
                if (WeShopPayActivity.isAppInstalled(adapter.activity)) {
                    //启动loading
                    WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(this.adapter.activity, "", adapter.activity.getString(R.string.paying)));
                    PayOrderTask p4 = new PayOrderTask(this.adapter.activity,
                            WeShopPayActivity.getOrderIds(this.adapter.activity),
                            WeShopPayActivity.getOrderId(this.adapter.activity),
                            this.adapter.context, ((PayItem) this.adapter.items.get(this.position)).payType);
                    p4.execute();
                } else {
                    adapter.activity.promptInstallApp();
                }
            default:
                break;
        }
    }
}
