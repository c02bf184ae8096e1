/*
 * Dialog button handler for the pay list: closes the dialog, reports payInfo.uiControl as the
 * result code and finishes, the same exit PayResultHandler takes on a {9000} status.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.PaylistActivity;

public final class DismissResultListener implements DialogInterface.OnClickListener {
  private PaylistActivity activity;

  public DismissResultListener(PaylistActivity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int whichButton) {
    dialog.dismiss();
    activity.setResult(activity.payInfo.uiControl);
    activity.finish();
  }
}
