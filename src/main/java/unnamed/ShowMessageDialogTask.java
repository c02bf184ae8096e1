/*
 * Shows the fixed messagestring8 dialog in the shake view's activity with only a close button,
 * whose listener receives this task. A failure to build or show it is printed and otherwise
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CShakeView;

public final class ShowMessageDialogTask implements Runnable {

    private CShakeView view;

    public ShowMessageDialogTask(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).
                    setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).
                    setMessage(R.string.messagestring8).
                    setNegativeButton(R.string.close, new CloseShakeDialogListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
