/*
 * Handles a click by asking for confirmation before leaving the payment screen. Only the positive
 * button acts, through PayExitOkListener; the negative button has no listener and just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.WeShopPayActivity;

public final class PayExitConfirmListener implements View.OnClickListener {

    final WeShopPayActivity activity;

    public PayExitConfirmListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(this.activity)
                .setIcon(R.drawable.icon32x32)        //设置标题的图片
                .setTitle(R.string.prompt)                            //设置对话框的标题
                .setMessage(R.string.warnstring15)    //设置对话框的内容
                        //设置对话框的按钮
                .setPositiveButton(R.string.ensure, new PayExitOkListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
