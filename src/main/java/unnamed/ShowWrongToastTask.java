/*
 * Shows a long toast in the content view's context. The text is the localized "wrong" label, a
 * colon and space, then the message, so a message of "timeout" appears after the label as ":
 * timeout".
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

//错误提示
final class ShowWrongToastTask implements Runnable {

    private ContentWebViewClient owner;
    private String message;

    ShowWrongToastTask(ContentWebViewClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast t = Toast.makeText(owner.contentView.context, owner.contentView.context.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG);
        t.show();
    }
}
