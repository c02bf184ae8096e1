/*
 * Opens the quantity dialog for the row whose position the touch listener stored. The dialog is
 * built once and kept in the cart view, and while that reference is non-null later clicks only
 * show it again. The confirm and cancel handlers null the reference, so the following click builds
 * a new dialog for the current row.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyRange;
import com.valrador.client2783702.view.WeShopCartView;

final class NumEditClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        if (WeShopCartView.getDialog(adapter.cartView) == null) {
        	WeShopCartView.setDialog(adapter.cartView, new Dialog(adapter.activity));
        	WeShopCartView.getDialog(adapter.cartView).requestWindowFeature(1);
            WeShopCartView.getDialog(adapter.cartView).setCanceledOnTouchOutside(true);
            WeShopCartView.getDialog(adapter.cartView).setContentView(R.layout.update_shop_num);
            WeShopCartView.getDialog(adapter.cartView).show();
            ((TextView)WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.storecount)).setText(((CartItem) adapter.items.get(WeShopCartView.getPosition(adapter.cartView))).stock + "");
            new MyRange(adapter.activity);
            MyRange myrr = (MyRange)WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.range);
            // The range starts at the row's current quantity and is capped at its stock.
            myrr.setCount(((CartItem) adapter.items.get(WeShopCartView.getPosition(adapter.cartView))).num);
            myrr.setMax(((CartItem) adapter.items.get(WeShopCartView.getPosition(adapter.cartView))).stock);
            // Each change is stored in the cart view as the input count that the confirm button
            // checks and sends.
            myrr.setOnChange(new StockRangeListener(this));
            WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.ensure).setOnClickListener(new EnsureClickListener(this));
            WeShopCartView.getDialog(adapter.cartView).findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        } else {
        	// Shows the dialog as it was built, without rebinding count or stock.
        	WeShopCartView.getDialog(adapter.cartView).show();
        }
    }

    final CartAdapter adapter;
    NumEditClickListener(CartAdapter adapter)
    {
        this.adapter = adapter;
    }
}
