/*
 * Shows a dialog on the handler for an exception thrown while loading content, with retry and
 * close buttons whose listeners are given this task.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

final class ErrorDialogTask2 implements Runnable {

    final LoadContentTask owner;

    ErrorDialogTask2(LoadContentTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    private Exception error;

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(owner.view.context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryContentClickListener(this)).setNegativeButton(R.string.close, new CloseContentClickListener(this)).show();
        } catch (Exception e) {
            Toast.makeText(owner.view.context, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
