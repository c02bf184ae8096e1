/*
 * Handles messages posted to the helper's handler. For what == 2 it closes the helper's progress
 * dialog and asks the user to confirm installing the package whose file name arrives in msg.obj.
 * The confirm button passes that name and the context to ConfirmInstallListener, and the cancel
 * button goes to CancelInstallListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.shemi.xiaoqingren.zch.R;

/**
 * 确认安装应用包处理器
 */
final class ConfirmInstallHandler extends Handler {

    private InstallDialogHelper helper;

    ConfirmInstallHandler(InstallDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 2://确认安装应用包
                    // Closing the dialog has its own try, so a failure there is only logged and
                    // the confirmation dialog is still shown. Nulling the field afterwards stops a
                    // later message from dismissing the same dialog again.
                    try {
                        if (this.helper.progressDialog != null) {
                            this.helper.progressDialog.dismiss();
                            this.helper.progressDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String packageFileName = (String) msg.obj;
                    InstallDialogHelper inst = this.helper;
                    Context context = this.helper.context;

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.infoicon).
                            setTitle(context.getResources().getString(R.string.confirm_install_hint))
                            .setMessage(context.getResources().getString(R.string.confirm_install))
                            .setPositiveButton(R.string.ensure,
                                    new ConfirmInstallListener(inst,
                                            packageFileName, context))
                            .setNegativeButton(context.getResources().getString(R.string.cancel),
                                    new CancelInstallListener(inst)).show();
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
