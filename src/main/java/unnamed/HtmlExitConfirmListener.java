/*
 * Confirm button of the leave dialog. It sets the activity's result to RESULT_OK, calls exitApp on
 * the application, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.valrador.client2783702.MyApplication;

final class HtmlExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlBackClickListener parent;

    HtmlExitConfirmListener(HtmlBackClickListener parentIn) {
        parent = parentIn;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.parent.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // The process stops here, so nothing queued after this click runs.
        System.exit(0);
    }
}
