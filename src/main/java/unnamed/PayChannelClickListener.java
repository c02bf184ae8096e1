/*
 * Starts payment for the tapped channel, passing the channel's logo code to PayTask as the pay
 * type; codes other than 1 and 2 do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.PaylistActivity;

final class PayChannelClickListener implements View.OnClickListener {
  private PayChannelAdapter adapter;
  private int position;

  PayChannelClickListener(PayChannelAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View view) {
    switch (((PayChannel) adapter.channels.get(position)).logoCode) {
      default:
        break;
      case 1:
        // Code 1 runs PayTask only when InstallDialogHelper reports the needed component as
        // installed, and it shows no progress dialog first.
        InstallDialogHelper helper = new InstallDialogHelper(adapter.activity);
        if (helper.checkInstalled()) {
          PayTask task = new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayChannel) adapter.channels.get(position)).logoCode);
          task.execute();
        }
        break;
      case 2:
        // Code 2 shows a paying dialog first and stores it on the activity, so that
        // dismissProgress can close it later in PayTask.
        ProgressDialog dialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying));
        PaylistActivity.setProgressDialog(adapter.activity, dialog);
        PayTask task2 = new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayChannel) adapter.channels.get(position)).logoCode);
        task2.execute();
        break;
    }
  }
}
