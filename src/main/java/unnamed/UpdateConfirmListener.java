/*
 * On a dialog click, starts a new thread running PayCheckTask so that the network check stays off
 * the click thread. It passes the dialog so the task's result runnables can dismiss it, and keeps
 * resultCode for the success intent.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.WeShopPayActivity;

public final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {

    final WeShopPayActivity activity;
    final int resultCode;

    public UpdateConfirmListener(WeShopPayActivity activity, int resultCode) {

        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new PayCheckTask(this, dialog)).start();
    }
}
