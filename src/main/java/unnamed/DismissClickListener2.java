/*
 * Click listener that only dismisses the dialog passed to it; the submit view given to the
 * constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class DismissClickListener2 implements View.OnClickListener {
    private Dialog dialog;

    public DismissClickListener2(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
