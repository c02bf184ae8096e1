/*
 * Runnable that shows a short toast saying logout failed and dismisses the options activity's
 * progress dialog. It reaches that activity through three parent links, starting from
 * LogoutRequestTask.
 */
package unnamed;

import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.OptionListActivity;

/**
 * 登出失败时提示用户，并关闭等待对话框。
 */
final class LogoutFailNotifier implements Runnable {

    LogoutFailNotifier(LogoutRequestTask parent) {
        this.parent = parent;
    }

    private LogoutRequestTask parent;


    @Override
    public final void run() {
        Toast.makeText(parent.parent.parent.adapter.owner,
                parent.parent.parent.adapter.owner.getString(R.string.logoutuserfail), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(parent.parent.parent.adapter.owner).dismiss();
    }
}
