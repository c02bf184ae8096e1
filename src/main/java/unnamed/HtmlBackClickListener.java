/*
 * Back button of the HTML page toolbar. While the web view has history, a click steps back one
 * page. On the first page, a click opens a dialog asking whether to leave, with its confirm and
 * cancel buttons wired to the exit listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class HtmlBackClickListener implements View.OnClickListener {
    /**
     * Package-visible so that the dialog listeners can walk back through this listener to the
     * activity.
     */
    final HtmlModeInitRunnable parent;

    HtmlBackClickListener(HtmlModeInitRunnable parentIn) {
        parent = parentIn;
    }

    @Override
    public final void onClick(View view) {
        if (parent.holder.activity.webView.canGoBack()) {
            parent.holder.activity.webView.goBack();
        } else {
            new AlertDialog.Builder(parent.holder.activity)
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.warnstring5)
                    .setPositiveButton(R.string.ensure, new HtmlExitConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new HtmlExitCancelListener(this)).show();
        }
    }
}
