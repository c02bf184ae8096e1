/*
 * Handles the cancel button of the quantity dialog by dismissing the dialog that the cart view
 * holds and dropping that reference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valrador.client2783702.view.WeShopCartView;

final class CancelClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
    	WeShopCartView.getDialog(owner.adapter.cartView).dismiss();
    	// With the reference null, the next quantity click builds a new dialog for whichever row
    	// was touched last.
    	WeShopCartView.setDialog(owner.adapter.cartView, (Dialog) null);
    }

    private NumEditClickListener owner;

    CancelClickListener(NumEditClickListener numeditclicklistener)
    {
        owner = numeditclicklistener;
    }
}
