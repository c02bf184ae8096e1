/*
 * Dialog button listener that only dismisses the dialog it belongs to; the constructor keeps
 * nothing from the activity it is given.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.WeShopPayActivity;

/**
 * 按钮点击：关闭对话框
 */

public final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {

    public DismissDialogListener2(WeShopPayActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
